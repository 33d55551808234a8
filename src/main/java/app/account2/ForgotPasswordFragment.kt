/*
 * Hosts the forgot-password screen as a ComposeView inside a fragment. The composable reads
 * vennConfig, router and buttonLinker through this fragment, so those lateinit fields must be set
 * before onCreateView runs. The view model is shared with the screen, the button callbacks and the
 * event collector.
 */
package app.account2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.navigation.VennNavigator
import app.ui.theme.VennTheme
import config.ButtonLinker
import config.VennConfig

class ForgotPasswordFragment : InjectableFragment() {

    lateinit var vennConfig: VennConfig
    lateinit var router: VennNavigator
    lateinit var buttonLinker: ButtonLinker
    var apiClient: Any? = null // DI binding 10, not read here

    /**
     * Returning false keeps the bottom navigation off for this screen.
     */
    override fun shouldShowBottomNav(): Boolean {
        return false
    }

    override fun getScreenName(): String {
        return "forgot password"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The app theme's config, whose forgot-password theme the screen reads.
                VennTheme(vennConfig) {
                ForgotPasswordScreen(this@ForgotPasswordFragment)
                }
            }
        }
    }

    /**
     * viewModels() creates the view model lazily on first access, scoped to this fragment, so it
     * is only usable once the fragment is attached.
     */
    val viewModel: AccountRecoveryViewModel by viewModels()
}
