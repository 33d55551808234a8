/*
 * Shows the store locations screen in Compose and asks for fine and coarse location permissions,
 * storing the outcome in the view model's locationEnabled. The permission launcher is registered
 * in onAttach, launched from onViewCreated and unregistered in onDetach, so its lifetime follows
 * the fragment's attachment.
 */
package app.store.locations

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.fragment.app.viewModels
import app.theme.mapping.Router
import app.ui.theme.ApiClient
import app.ui.theme.VennTheme
import config.ButtonLinker
import config.VennConfig

class StoreLocationsFragment : HiltFragment() {
    // The view model comes from this fragment's store and its default (Hilt) factory.
    @JvmField
    val viewModelLazy: Lazy<StoreLocatorViewModel> = viewModels()

    lateinit var vennConfig: VennConfig

    lateinit var buttonLinker: ButtonLinker

    lateinit var router: Router

    lateinit var themeProvider: ApiClient

    lateinit var launcher: ActivityResultLauncher<Array<String>>

    override fun shouldShowBottomNav(): Boolean = true

    override fun getScreenName(): String = "store_locations"

    fun viewModel(): StoreLocatorViewModel = viewModelLazy.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // AndroidX requires registerForActivityResult before the fragment is created, which
        // onAttach satisfies.
        launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            // Location counts as granted only when both fine and coarse permissions are.
            viewModel().locationEnabled.value =
                result["android.permission.ACCESS_FINE_LOCATION"] == true && result["android.permission.ACCESS_COARSE_LOCATION"] == true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val composeView = ComposeView(requireContext())
        // vennConfig and themeProvider are lateinit, so both must be set before the view is
        // created or access throws UninitializedPropertyAccessException; the screen receives this
        // fragment itself.
        composeView.setContent { VennTheme(vennConfig, themeProvider) { StoreLocationsScreen(this) } }
        return composeView
    }

    override fun onDetach() {
        // Runs before super.onDetach and relies on onAttach having set launcher; otherwise the
        // lateinit access throws.
        launcher.unregister()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Comparing with != true also requests when the value is null, so an unset state (null) or
        // false both trigger the request.
        if (viewModel().locationEnabled.value != true) {
            launcher.launch(arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"))
        }
    }
}
