/*
 * Deletes one address by id through the repository and passes each emitted response to
 * AddressResponseCollector with argument 0. Any exception simply ends the job.
 */
package account.address

import kotlinx.coroutines.CoroutineScope

class DeleteAddressJob(val viewModel: AddressViewModel, val addressId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.addressRepository.deleteCustomerAddress(addressId).collect(AddressResponseCollector(viewModel, 0))
        } catch (e: Exception) { }
    }
}
