/*
 * Shows the basket and wishlist Compose screen inside a dialog fragment, taking the starting tab
 * and the nav-bar and tab-bar flags from its arguments bundle. onAttach runs before any view
 * exists and copies pendingIdLazy into selectedTabId. onCreateView reads "selectedTab" once,
 * outside the composition, and reads the two flags inside the composition. It then passes the
 * injected helpers to BasketWishlistScreen. getScreenName and shouldShowBottomNav read the same
 * argument keys as the screen.
 */
package app.basket3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.basket2.AddToBasketResultHandler
import app.ui.theme.ApiClient
import app.ui.theme.VennTheme
import app.navigation.VennNavigator
import app.pricing.PriceFormatter
import config.ButtonLinker
import config.VennConfig
import app.onboarding.DeferredArgument
import javax.inject.Inject

class BasketPageFragment : HiltInjectedDialogFragment() {
    @Inject
    lateinit var router: VennNavigator

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var buttonLinker: ButtonLinker

    @Inject
    lateinit var currencyUtils: PriceFormatter

    @Inject
    lateinit var addToBasketViewUtil: AddToBasketResultHandler

    @Inject
    lateinit var resourceProvider: ApiClient
    /**
     * DeferredArgument(this, 8) produces the value on first access, and the value is then cached;
     * onAttach is where it is first read.
     */
    val pendingIdLazy: Lazy<Int?> = lazy(DeferredArgument(this, 8) as () -> Int?)
    override fun getScreenName(): String {
        val arguments: Bundle? = getArguments()
        // Only an exact SelectedTab.Basket gives "basket"; no arguments, no key or any other value
        // gives "wishlist".
        return if ((if (arguments != null) arguments.getSerializable("selectedTab") else null) == SelectedTab.Basket) "basket" else "wishlist"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reading value here forces the lazy while the fragment is attached, so the id is set
        // before onCreateView.
        val id: Int? = pendingIdLazy.value
        selectedTabId = id
    }

    public override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val composeView = ComposeView(requireContext())
        val tab: SelectedTab?
        val arguments: Bundle? = getArguments()
        // The safe cast turns a value of another type into null, and the screen call then falls
        // back to Basket.
        tab = (if (arguments != null) arguments.getSerializable("selectedTab") else null)
                as? SelectedTab
        composeView.setContent {
            VennTheme(
                vennConfig,
                resourceProvider,
                false
            ) {
                val arguments2: Bundle? = getArguments()
                val z: Boolean
                // Without any arguments the nav bar shows; a bundle without the key gives false,
                // since Bundle.getBoolean defaults to false.
                if (arguments2 != null) {
                    z =
                        arguments2.getBoolean("SHOW_NAV_BAR")
                } else {
                    z = true
                }
                BasketWishlistScreen(
                    viewModel(),
                    requireActivity(),
                    addToBasketViewUtil,
                    tab ?: SelectedTab.Basket,
                    router,
                    buttonLinker,
                    currencyUtils,
                    vennConfig,
                    childFragmentManager,
                    z,
                    if (arguments2 != null) {
                        // The tab bar is hidden unless the flag is set, whether the bundle is
                        // missing or the key is absent.
                        arguments2.getBoolean("SHOW_TAB_BAR")
                    } else {
                        false
                    },
                    remember { {} } // ModelFactory's kind 16: a dismiss that does nothing
                )
            }
        }
        return composeView
    }

    override fun shouldShowBottomNav(): Boolean {
        val arguments: Bundle? = getArguments()
        // Uses the same defaults as the screen's showNavBar, so the host's bottom nav matches what
        // the screen was told.
        return (if (arguments != null) arguments.getBoolean("SHOW_NAV_BAR") else true)
    }

}
