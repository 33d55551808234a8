/*
 * Validates the billing and shipping change through the repository and passes each emitted result
 * to saveCustomerContinuation. collectLatest cancels any handler still running when a newer result
 * arrives.
 */
package app.addresses

import com.dorravex.model.theme.account.Address
import kotlinx.coroutines.flow.collectLatest

suspend fun AddressViewModel.saveAddressContinuation(
    billingAddress: Address,
    shippingAddress: Address,
) {
    val addressChangeFlow = addressRepository.validateAddressChange(billingAddress, shippingAddress)

    addressChangeFlow.collectLatest {
        saveCustomerContinuation(it)
    }
}
