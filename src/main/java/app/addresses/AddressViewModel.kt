/*
 * Keeps the address screen's state in a MutableStateFlow that is exposed read-only as
 * viewStateFlow. It starts with no save in progress and no save result. The customer stored in
 * preferences is copied in once, at construction, and the save extension functions later update
 * the same flow.
 */
package app.addresses

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import preferences.VennSharedPreferences
import De.AddressRepository
import De.CustomerRepository

class AddressViewModel(
    val vennSharedPreferences: VennSharedPreferences,
    val customerRepository: CustomerRepository,
    val addressRepository: AddressRepository,
) : ViewModel() {
    val viewState =
        MutableStateFlow(
            ViewState(
                saveIsLoading = false,
                customer = null,
                saveIsSuccess = null,
            ),
        )

    val viewStateFlow: StateFlow<ViewState> = viewState.asStateFlow()

    init {
        viewState.update { it.copy(customer = vennSharedPreferences.getCustomer()) }
    }
}
