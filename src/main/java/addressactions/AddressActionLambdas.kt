package addressactions

import account.address.AccountAddressFragment
import account.address.DeleteAddressJob
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Accept handler of the address delete dialog ([kind] 17): deletes the address whose id the dialog
 * state holds (set with the true flag when the row's delete was chosen), then hides the dialog.
 */
class AddressActionLambdas(
    private val dialogState: MutableState<Any?>,
    private val fragment: AccountAddressFragment?,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        val addressId = (dialogState.value as Pair<*, *>).second as String?
        val viewModel = fragment?.viewModel
        if (addressId != null && viewModel != null) {
            viewModel.viewModelScope.launch(Dispatchers.IO, block = DeleteAddressJob(viewModel, addressId))
        }
        dialogState.value = Pair(false, null)
    }
}
