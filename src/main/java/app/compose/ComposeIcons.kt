package app.compose

import app.basket3.SelectedTab
import app.navigation.VennNavigator
import app.theme.mapping.Router

/** Router steps that the search dialog's and the product page's actions take. */
object ComposeIcons {

    /**
     * Opens the basket page on its wishlist tab ([wishlist]) or its basket tab, as the tab bar's
     * basket and bookmarks items do. A set bit in [defaults] leaves that argument at its default:
     * bit 0 the basket tab, bit 2 no tab bar item, bit 3 on the back stack.
     */
    @JvmStatic
    fun navigate(
        router: Router,
        wishlist: Boolean,
        @Suppress("UNUSED_PARAMETER") secondary: Boolean,
        tabBarItemId: Int?,
        addToBackStack: Boolean,
        defaults: Int,
    ) {
        val tab = if (defaults and 1 == 0 && wishlist) SelectedTab.Wishlist else SelectedTab.Basket
        (router as VennNavigator).showBasketWishlist(
            tab,
            if (defaults and 4 == 0) tabBarItemId else null,
            if (defaults and 8 == 0) addToBackStack else true,
        )
    }
}
