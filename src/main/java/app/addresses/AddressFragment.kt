/*
 * Dialog fragment that hosts the addresses screen in a ComposeView. It passes itself to
 * AddressScreen so the Compose code can reach its injected config, navigator, theme provider and
 * view model.
 */
package app.addresses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.ui.theme.ApiClient
import app.navigation.VennNavigator
import config.ButtonLinker
import config.VennConfig
import javax.inject.Inject

class AddressFragment : BaseHiltDialog() {
    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var typefaceProvider: ApiClient

    @Inject
    lateinit var navigator: VennNavigator

    @Inject
    lateinit var themeProvider: ButtonLinker

    /**
     * viewModels() scopes this to the fragment, so the same instance outlives configuration
     * changes until the fragment is finally destroyed.
     */
    val viewModel: AddressViewModel by viewModels()

    override fun shouldShowBottomNav(): Boolean = true

    override fun getScreenName(): String = "account_address"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        ComposeView(requireContext()).apply {
            setContent {
                AddressScreen(fragment = this@AddressFragment)
            }
        }
}
