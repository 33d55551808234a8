/*
 * Holds the address screen state, which starts with no customer, and the repository that the
 * delete and set-default jobs call. The state property is the same flow as mutableState.
 */
package account.address

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import preferences.VennSharedPreferences
import De.AddressRepository

class AddressViewModel(val vennSharedPreferences: VennSharedPreferences, val addressRepository: AddressRepository) : ViewModel() {
    val mutableState: MutableStateFlow<AddressUiState> = MutableStateFlow(AddressUiState(null))
    val state: MutableStateFlow<AddressUiState> = mutableState
}
