package app.productcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.SuperCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * One product as a list, basket or order cell: the card of [ProductCardWithState] with the cell's
 * callbacks in the order the cells hand them (card click, wishlist, save for later, add to basket,
 * restock notification, quantity, then the cell's two further actions). The card itself offers
 * no save-for-later action, so [onSaveToWishlistClicked] is not called from it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProductCard(
    styles: VennStyles,
    modifier: Modifier?,
    orientation: ProductCardOrientation,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    screenOrigin: ScreenOrigin,
    hideAction: Boolean,
    superCellTheme: SuperCellTheme?,
    onProductClicked: Function1<*, *>,
    onAddToWishlistClicked: Function1<*, *>,
    onSaveToWishlistClicked: Function1<*, *>,
    onAddToBasketClicked: Function1<*, *>,
    onSubscribeToRestockNotification: Function1<*, *>,
    onQuantityUpdated: Function2<*, *, *>,
    onSecondLastAction: Function1<*, *>,
    onLastAction: Function1<*, *>,
) {
    ProductCardWithState(
        modifier = modifier ?: Modifier,
        styles = styles,
        index = 0,
        orientation = orientation,
        state = state,
        options = options,
        theme = theme,
        screenOrigin = screenOrigin,
        hideAction = hideAction,
        sbcTheme = superCellTheme,
        onAction = onProductClicked as (Any?) -> Unit,
        onUserAction = onAddToWishlistClicked as (Any?) -> Unit,
        onBrandUserAction = onAddToBasketClicked as (Any?) -> Unit,
        onSelectSize = onSubscribeToRestockNotification as (Any?) -> Unit,
        onSideCellRatingAction = onQuantityUpdated as (Any?, Any?) -> Unit,
        onCellRatingAction = onSecondLastAction as (Any?) -> Unit,
        onProductRatingAction = onLastAction as (Any?) -> Unit,
    )
}
