package sorting

import androidx.compose.runtime.Composable
import app.compose.wrappers.HomepageScreenContent
import app.di.ConfigManager
import com.dorravex.model.theme.homepage.HomepageSwitcherTheme
import com.dorravex.model.theme.homepage.HomepageThemeNavLogo
import locals.LocalVennConfig

/**
 * The home page's top bar (app.brands.ComposableLambda kind 6): the logo and switcher between the
 * settings, shop, account and wishlist buttons and the basket (with [basketCount]) and blog
 * buttons, over the app's config.
 */
@Composable
fun MaterialSortingMenu(
    basketCount: Int,
    navLogo: HomepageThemeNavLogo?,
    switcherTheme: HomepageSwitcherTheme?,
    onSettingsClick: () -> Unit,
    onShopClick: () -> Unit,
    onAccountClick: () -> Unit,
    onWishlistClick: () -> Unit,
    onBasketClick: () -> Unit,
    onBlogClick: () -> Unit,
) {
    HomepageScreenContent(
        navLogo,
        LocalVennConfig.current as ConfigManager,
        onSettingsClick,
        onShopClick,
        onAccountClick,
        onWishlistClick,
        switcherTheme,
        onBasketClick,
        basketCount,
        onBlogClick,
    )
}
