/*
 * Hosts the address list screen in a ComposeView whose content comes from AddressListContent, with
 * this fragment passed in as its owner. The fragment and the list share state through
 * AddressViewModel. On every resume, the stored customer is copied into that state, where the row
 * content later reads it. The screen reports the name account_address and keeps the bottom
 * navigation shown.
 */
package account.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.ui.theme.ApiClient
import config.ButtonLinker
import config.VennConfig
import kotlinx.coroutines.flow.update
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.navigation.VennNavigator
import preferences.VennSharedPreferences

class AccountAddressFragment : HiltInjectedFragment() {
    lateinit var tracker: AnalyticsTracker

    lateinit var vennSharedPreferences: VennSharedPreferences

    lateinit var router: VennNavigator

    lateinit var formatter: VennConfig

    lateinit var validator: ButtonLinker

    lateinit var apiClient: ApiClient

    val viewModel: AddressViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val composeView = ComposeView(context = requireContext())
        composeView.setContent(composableLambdaInstance(-1582464862, true, AddressListContent(this)) as @Composable () -> Unit)
        return composeView
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // This is read fresh on each resume, so a customer changed while the screen was paused
        // shows up here. The copy replaces only the customer and keeps any other state fields.
        val customer = vennSharedPreferences.customer
        model.mutableState.update { currentState: AddressUiState ->
            currentState.copy(customer = customer)
        }
    }

    override fun getScreenName(): String {
        return "account_address"
    }

    override fun shouldShowBottomNav(): Boolean {
        return true
    }
}
