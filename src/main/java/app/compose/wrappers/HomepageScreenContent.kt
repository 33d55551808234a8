/*
 * Lays out the homepage toolbar in three constrained sections: a left row of settings, shop and
 * account buttons, a centred logo image, and a right row holding wishlist and basket navigation, a
 * shop button or switcher icon, the native basket button view and an optional blog icon. Each
 * constraint block and the basket view factory is a ToolbarLayoutLambda chosen by variant number
 * and held in remember, so the same object is reused across recompositions. The basket count
 * reaches the native view through a BasketCountSetter that is rebuilt only when basketCount
 * changes. Which buttons appear is read from themeProvider.getInfoConfig() on each composition.
 */
package app.compose.wrappers

import android.content.Context
import com.dorravex.android.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import app.compose.account.AccountNavigationButton
import app.compose.components.SettingsNavigationButton
import app.compose.components.ShopNavigationButton
import app.compose.components.WishlistAndBasketNavigation
import app.compose.image.BitmapImage
import app.compose.modifiers.clickHandler
import app.di.ConfigManager
import com.dorravex.model.theme.homepage.HomepageSwitcherTheme
import com.dorravex.model.theme.homepage.HomepageThemeNavLogo
import com.dorravex.ui.views.BasketToolbarButtonView

// ToolbarLayoutLambda backs both the constraint blocks and the basket view factory,
// so it is typed loosely and cast where it is used.
@Suppress("UNCHECKED_CAST")
@Composable
fun HomepageScreenContent(
    navLogo: HomepageThemeNavLogo?,
    themeProvider: ConfigManager,
    onSettingsClick: () -> Unit,
    onShopClick: () -> Unit,
    onAccountClick: () -> Unit,
    onWishlistClick: () -> Unit,
    switcherTheme: HomepageSwitcherTheme?,
    onBasketClick: () -> Unit,
    basketCount: Int,
    onBlogClick: () -> Unit,
) {
    ConstraintLayout {
        // Variant 0 pins leftRef to the parent's top, start and bottom. Variant 1 pins logoRef to
        // all four parent edges, which centres it. Variant 2 pins rightRef to the parent's top,
        // bottom and end.
        val (leftRef, logoRef, rightRef) = createRefs()

        // Left section
        Row(
            modifier = Modifier
                .constrainAs(leftRef, remember { ToolbarLayoutLambda(0) } as ConstrainScope.() -> Unit)
                .padding(start = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each navigation button gets its own config entry from the info config. The shop
            // button also takes a Modifier, which is left empty here.
            SettingsNavigationButton(
                themeProvider.getInfoConfig().homepageLeftSettingsNavigation,
                onSettingsClick
            )
            ShopNavigationButton(
                themeProvider.getInfoConfig().homepageLeftShopNavigation,
                Modifier,
                onShopClick
            )
            AccountNavigationButton(
                themeProvider.getInfoConfig().homepageLeftAccountNavigation,
                onAccountClick
            )
        }

        // Logo
        BitmapImage(
            modifier = Modifier
                .constrainAs(logoRef, remember { ToolbarLayoutLambda(1) } as ConstrainScope.() -> Unit)
                .fillMaxHeight()
                .widthIn(max = 280.dp)
                .padding(horizontal = 32.dp),
            imageUrl = navLogo?.url,
            placeholder = R.drawable.logo_home,
            errorPlaceholder = R.drawable.logo_home
        )

        // Right section
        Row(
            modifier = Modifier
                .constrainAs(rightRef, remember { ToolbarLayoutLambda(2) } as ConstrainScope.() -> Unit),
            verticalAlignment = Alignment.CenterVertically
        ) {
            WishlistAndBasketNavigation(
                themeProvider.getInfoConfig().wishlistAndBasketNavigationMenu,
                onWishlistClick
            )

            // A non-null switcherTheme replaces the right-side shop button with the switcher icon,
            // and that icon's click calls onBasketClick.
            if (switcherTheme == null) {
                ShopNavigationButton(
                    themeProvider.getInfoConfig().homepageRightShopNavigation,
                    Modifier.padding(end = 12.dp),
                    onShopClick
                )
            } else {
                BitmapImage(
                    modifier = Modifier
                        .width(52.dp)
                        .height(34.dp)
                        .padding(end = 12.dp)
                        .clickHandler(onBasketClick),
                    imageUrl = switcherTheme.icon
                )
            }
            // The factory is ToolbarLayoutLambda variant 3, which falls into its else branch and
            // builds the BasketToolbarButtonView once. The update callback is remembered with
            // basketCount as its key, so a changed count creates a new setter that pushes the new
            // value to the view.
            AndroidView(
                factory = remember { ToolbarLayoutLambda(3) } as (Context) -> BasketToolbarButtonView,
                update = remember(basketCount) { BasketCountSetter(basketCount) }
            )
            // The blog icon appears only when this config flag is true. No imageUrl is passed, so
            // only the dashboard_white placeholder drawable is given.
            if (themeProvider.getInfoConfig().homepageRightBlogNavigation) {
                BitmapImage(
                    modifier = Modifier
                        .width(52.dp)
                        .height(34.dp)
                        .padding(end = 12.dp)
                        .clickHandler(onBlogClick),
                    placeholder = R.drawable.dashboard_white
                )
            }
        }
    }
}
