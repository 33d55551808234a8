/*
 * Asks the repository to make the given address the default, passing each emitted response to
 * AddressResponseCollector with argument 1. Any exception ends the job without further action.
 */
package account.address

import kotlinx.coroutines.CoroutineScope

class SetDefaultAddressJob(
    val viewModel: AddressViewModel,
    val addressId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.addressRepository.setDefaultAddress(addressId)
                .collect(AddressResponseCollector(viewModel, 1))
        } catch (e: Exception) {
        }
    }
}
