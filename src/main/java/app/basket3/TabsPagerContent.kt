/*
 * Renders one pager page of the tabs screen. Page 0 shows the basket screen. Page 1 shows the
 * Compose wishlist content, or the bookmarks fragment inside a fragment container when the
 * configuration has no wishlist theme or no wishlist screen entry. Any other page index composes
 * nothing. The navigator, button linker, formatter, configuration and back callback are passed
 * straight through to whichever screen is chosen.
 */
package app.basket3

import app.basket2.AddToBasketResultHandler
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.di.ConfigManager
import checkout.BasketScreen
import app.wishlist.BookmarksFragment
import com.dorravex.model.config.ScreenConfigurations
import config.ButtonLinker
import config.VennConfig
import app.navigation.VennNavigator
import app.pricing.PriceFormatter
import app.product2.WishlistContent

@Composable
internal fun TabsPagerContent(
    page: Int,
    activity: FragmentActivity,
    router: VennNavigator,
    config: ButtonLinker,
    contentConfig: PriceFormatter,
    vennConfig: VennConfig,
    onBack: () -> Unit,
    host: FragmentManager,
    showNavBar: Boolean,
    navigation: AddToBasketResultHandler,
) {
        when (page) {
            0 ->
                BasketScreen(
                    activity = activity,
                    router = router,
                    buttonLinker = config,
                    currencyUtils = contentConfig,
                    vennConfig = vennConfig,
                    onDismissClicked = onBack,
                )
            // This branch requires vennConfig to be a ConfigManager, because the cast below throws
            // ClassCastException for any other VennConfig type.
            1 -> {
                // The container view id is generated once and kept across recomposition and
                // saved-state restore. This lets the fragment manager find the same container each
                // time instead of receiving a new id.
                val containerId = rememberSaveable { mutableIntStateOf(View.generateViewId()) }
                // The wishlist screen is shown only when a wishlist theme and a wishlist screen configuration exist.
                if (!(vennConfig as ConfigManager).getThemeConfig().wishlistTheme.isEmpty() &&
                    (vennConfig as ConfigManager).getInfoConfig().screenConfigurations[ScreenConfigurations.Wishlist] != null
                ) {
                    WishlistContent(
                        router = router,
                        buttonLinker = config,
                        vennConfig = vennConfig,
                        addToBasketViewUtil = navigation,
                        onDismissClicked = onBack,
                    )
                } else {
                    // The fragment arguments ask for no action bar and a null title, and pass on
                    // whether the navigation bar should show.
                    FragmentContainer(
                        containerId.intValue,
                        host,
                        BookmarksFragment().also { it.arguments = bundleOf("BUNDLE_FRAGMENT_STYLE" to "NoActionBar", "BUNDLE_FRAGMENT_TITLE" to null, "SHOW_NAV_BAR" to showNavBar) },
                    )
                }
            }
        }
    }
