/*
 * Shows the same basket and wishlist screen in a bottom sheet that can be dragged and opens fully
 * expanded. The view it returns is a vertical LinearLayout holding a transparent strip 15dp tall
 * with the ComposeView under it. The starting tab comes from "selectedTab" and falls back to
 * Basket. The nav-bar and tab-bar flags follow the same defaults as the page fragment. Inside the
 * theme, the screen sits in a Column that may be clipped to rounded top corners, and its close
 * button calls dismiss on this fragment.
 */
package app.basket3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.basket2.AddToBasketResultHandler
import app.ui.theme.ApiClient
import app.ui.theme.VennTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.navigation.VennNavigator
import app.pricing.PriceFormatter
import config.ButtonLinker
import config.VennConfig
import java.io.Serializable
import javax.inject.Inject

class BasketSheetFragment : HiltInjectedFragment() {
    @Inject
    lateinit var router: VennNavigator

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var buttonLinker: ButtonLinker

    @Inject
    lateinit var resourceProvider: ApiClient

    @Inject
    lateinit var currencyUtils: PriceFormatter

    @Inject
    lateinit var addToBasketViewUtil: AddToBasketResultHandler

    override fun isDraggable(): Boolean {
        return true
    }

    override fun shouldExpandOnOpen(): Boolean {
        return true
    }

    public override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val context: Context = requireContext()
        val linearLayout = LinearLayout(context)
        // 1 is LinearLayout.VERTICAL, which stacks the spacer above the ComposeView instead of
        // beside it.
        linearLayout.setOrientation(1)
        // The strip height is converted from dp to pixels and then truncated: at density 2.75, 15
        // * 2.75 = 41.25, which gives 41 px.
        val view = View(requireContext())
        // Colour 0 is ARGB with zero alpha, so whatever lies behind the sheet shows through the
        // strip.
        view.setBackgroundColor(0)
        // Transparent spacer above the sheet content
        linearLayout.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, (15 * resources.displayMetrics.density).toInt())
        val composeView = ComposeView(requireContext())
        val arguments: Bundle? = getArguments()
        val serializable: Serializable? = if (arguments != null) arguments.getSerializable("selectedTab") else null
        // A missing bundle, a missing key or a value of another type all open on the Basket tab.
        val tab: SelectedTab = (serializable as? SelectedTab) ?: SelectedTab.Basket
        composeView.setContent {
            VennTheme(vennConfig, resourceProvider, false) {
                // The theme's corner override rounds the sheet's top corners; without one the sheet
                // keeps its own shape.
                val cornerOverride = vennConfig.getThemeConfig().bottomSheetCornerOverride
                // With an override of 16, only the top-left and top-right corners get a 16dp
                // radius and the bottom stays square; because the clip is on the Column, the
                // screen is drawn inside that shape.
                val sheetModifier: Modifier = if (cornerOverride == null) Modifier
                else Modifier.clip(RoundedCornerShape(topStart = cornerOverride.dp, topEnd = cornerOverride.dp))
                Column(sheetModifier) {
                    val sheetArguments: Bundle? = getArguments()
                    val z: Boolean
                    val z2: Boolean
                    // With no bundle the nav bar shows; a bundle without the key gives false,
                    // since Bundle.getBoolean defaults to false.
                    if (sheetArguments != null) {
                        z =
                            sheetArguments.getBoolean("SHOW_NAV_BAR")
                    } else {
                        z = true
                    }
                    // The tab bar stays hidden unless SHOW_TAB_BAR is set to true.
                    if (sheetArguments != null) {
                        z2 =
                            sheetArguments.getBoolean("SHOW_TAB_BAR")
                    } else {
                        z2 = false
                    }
                    // The view model argument is left out, so the screen's default value for that
                    // parameter is used.
                    BasketWishlistScreen(
                        activity = requireActivity(),
                        addToBasketViewUtil = addToBasketViewUtil,
                        initialTab = tab,
                        router = router,
                        buttonLinker = buttonLinker,
                        currencyUtils = currencyUtils,
                        vennConfig = vennConfig,
                        fragmentManager = childFragmentManager,
                        showNavBar = z,
                        showTabs = z2,
                        // The close button dismisses this sheet.
                        onDismissClicked = remember(this@BasketSheetFragment) { { dismiss() } }
                    )
                }
            }
        }
        linearLayout.addView(composeView)
        return linearLayout
    }
}
