/*
 * Holds address form state in a flow that field edits rewrite. submitAddressLambda later reads
 * lastInput and the repository from here and posts its results into state.
 */
package app.address

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import preferences.VennSharedPreferences
import De.AddressRepository

class AddressViewModel(
    val vennSharedPreferences: VennSharedPreferences,
    val addressRepository: AddressRepository
) : ViewModel() {
    val state = MutableStateFlow(
        ViewState(
            isLoading = false,
            addressInputData = emptyList(),
            isSetAsDefault = false,
            onAddressSuccess = null,
            error = null
        )
    )
    val viewState: StateFlow<ViewState> = state
    /**
     * Passed as the second argument to updateAddress when submitAddressLambda runs an update.
     */
    var lastInput = ""

    fun updateAddressField(input: String, type: AddressFieldType) {
        state.update { addressViewState ->
            val updatedAddress = addressViewState.addressInputData.map {
                // Every field is marked valid and has its error cleared, not only the edited one.
                // If no field has this type, the input is dropped.
                it.copy(
                    value = if (it.type == type) input else it.value,
                    isValid = true,
                    errorMessage = ""
                )
            }

            addressViewState.copy(addressInputData = updatedAddress)
        }
    }
}
