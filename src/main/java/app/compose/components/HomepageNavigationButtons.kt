package app.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.compose.modifiers.clickHandler
import locals.LocalIconProvider

/** The homepage toolbar's settings icon, shown when [show] (the info config's flag). */
@Composable
fun SettingsNavigationButton(show: Boolean, onClick: () -> Unit) {
    if (show) HomepageNavigationIcon(LocalIconProvider.current.getSettingsIcon(), Modifier, onClick)
}

/** The homepage toolbar's shop icon (the menu icon), shown when [show]. */
@Composable
fun ShopNavigationButton(show: Boolean, modifier: Modifier, onClick: () -> Unit) {
    if (show) HomepageNavigationIcon(LocalIconProvider.current.getMenuIcon(), modifier, onClick)
}

/** The homepage toolbar's wishlist icon, shown when the wishlist and basket menu is on ([show]). */
@Composable
fun WishlistAndBasketNavigation(show: Boolean, onClick: () -> Unit) {
    if (show) HomepageNavigationIcon(LocalIconProvider.current.getWishlistIcon(false, null), Modifier, onClick)
}

/** A 24 dp toolbar icon with 8 dp around it that runs [onClick] when tapped. */
@Composable
internal fun HomepageNavigationIcon(painter: Painter, modifier: Modifier, onClick: () -> Unit) {
    Icon(painter, null, modifier.padding(8.dp).size(24.dp).clickHandler(onClick))
}
