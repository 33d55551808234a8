/*
 * Builds an AddressModel from the form fields, then either updates or creates the address through
 * the repository. Each emitted result, or any thrown exception, is written into the view model's
 * state. Field values come from the passed snapshot, not the live flow.
 */
package app.address

import app.util.event.AddressCallback
import com.dorravex.model.api.customers.AddressModel
import kotlinx.coroutines.flow.getAndUpdate

suspend fun submitAddressLambda(
    state: ViewState,
    isUpdate: Boolean,
    viewModel: AddressViewModel
) {

    // first throws NoSuchElementException if a field type is absent. These lookups sit outside the
    // try, so that exception reaches the caller.
    val address1 =
        state.addressInputData.first { it.type == AddressFieldType.ADDRESS_1 }.value
    val address2 =
        state.addressInputData.first { it.type == AddressFieldType.ADDRESS_2 }.value
    val city =
        state.addressInputData.first { it.type == AddressFieldType.CIY }.value
    val country =
        state.addressInputData.first { it.type == AddressFieldType.COUNTRY }.value
    val firstname =
        state.addressInputData.first { it.type == AddressFieldType.FIRSTNAME }.value
    val lastname =
        state.addressInputData.first { it.type == AddressFieldType.LASTNAME }.value
    val province =
        state.addressInputData.first { it.type == AddressFieldType.STATE }.value
    val zip = state.addressInputData.first { it.type == AddressFieldType.ZIP }

    val addressModel = AddressModel(
        address1 = address1,
        address2 = address2,
        city = city,
        country = country,
        firstname = firstname,
        lastname = lastname,
        province = province,
        zip = zip.value
    )

    // An exception from the repository calls or collecting ends the loading and is kept as the
    // error.
    try {
        when (isUpdate) {
            true -> {
                // An update also passes lastInput from the view model; createAddress does not take
                // it.
                viewModel.addressRepository.updateAddress(
                    state.isSetAsDefault, viewModel.lastInput, addressModel
                ).collect { updatedAddressModel ->
                    viewModel.state.getAndUpdate {
                        // Each emission clears isLoading and replaces onAddressSuccess, so after
                        // several emissions only the last result remains.
                        it.copy(
                            isLoading = false,
                            onAddressSuccess = AddressCallback(updatedAddressModel)
                        )
                    }

                }
            }

            else -> {
                viewModel.addressRepository.createAddress(
                    state.isSetAsDefault,
                    addressModel
                ).collect { updatedAddressModel ->
                    viewModel.state.getAndUpdate {
                        it.copy(
                            isLoading = false,
                            onAddressSuccess = AddressCallback(updatedAddressModel)
                        )
                    }

                }
            }
        }
    } catch (exception: Exception) {
        // error is set, but an onAddressSuccess from an earlier emission is left as it was.
        viewModel.state.getAndUpdate { it.copy(isLoading = false, error = AddressCallback(exception)) }
    }
}
