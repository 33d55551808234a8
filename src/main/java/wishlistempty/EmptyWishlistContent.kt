/*
 * Lays out the empty wishlist screen in a full-size column. The ColorUtils2 empty state takes the
 * space that is left, and the view state's upsell products, when there are any, follow below it in
 * a horizontal ProductList. The product callbacks pass straight through, except the click, which
 * is wrapped so it hands over only the product's id.
 */
package wishlistempty

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.image2.ProductGridCellStyles
import app.product2.ViewState
import app.support2.ColorUtils2
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.wishlist.WishlistTheme
import config.ButtonLinker
import locals.LocalVennConfig
import products.ProductList
import products.ProductPlaceholder

/**
 * The empty wishlist: the theme's empty state (its continue-shopping button runs
 * [onContinueShoppingClicked]) above a row of the upsell products the view model loaded, whose
 * cards get the wishlist's product callbacks. [style] is the wishlist's screen style; the empty
 * state looks the same in each.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun EmptyWishlistContent(
    style: VennStyles,
    theme: WishlistTheme,
    state: ViewState,
    buttonLinker: ButtonLinker,
    onContinueShoppingClicked: () -> Unit,
    onProductClicked: (String) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onSubscribeToRestockNotification: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onOpenButtonLinkerClicked: (LinkConfig?) -> Unit,
    onNumberPickerClicked: (ProductState?) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        // weight(1f) sizes this box after the unweighted upsell row is measured, so the empty
        // state shrinks to leave the row its height; with no upsell it fills the whole column.
        Box(Modifier.weight(1f).fillMaxWidth()) {
            ColorUtils2.WishlistEmptyState(theme, buttonLinker, onContinueShoppingClicked, currentComposer, 0)
        }
        // With no upsell products no list is composed at all, rather than an empty or loading one.
        if (state.upsell.isNotEmpty()) {
            // Loading is always false here and each card is fixed at 180 dp wide. The card styles
            // come from the config's resolveStyles rather than from style.
            ProductList(
                Modifier.fillMaxWidth(),
                false,
                ScreenOrigin.WISHLIST,
                null,
                state.upsell,
                ProductCardOrientation.VERTICAL,
                Orientation.Horizontal,
                with(ProductGridCellStyles) { LocalVennConfig.current.resolveStyles() },
                null,
                null,
                false,
                Modifier.width(180.dp),
                null,
                { product: ProductState -> onProductClicked(product.id) },
                onAddToWishlistClicked,
                onAddToBasketClicked,
                onSubscribeToRestockNotification,
                onQuantityUpdated,
                { ProductPlaceholder() },
                null,
                onOpenButtonLinkerClicked,
                onNumberPickerClicked,
            )
        }
    }
}
