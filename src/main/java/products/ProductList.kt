package products

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.productcard.ProductCardWithState
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import locals.LocalThemeConfig

/**
 * A row ([Orientation.Horizontal]) or column of product cards, one [ProductCardWithState] a product
 * of [products], each in [cardModifier]. While [isLoading], [placeholder] is shown instead. The
 * card theme is [theme], else the theme config's grid cell theme for [styles]; the options are
 * [options], else the defaults. A tap on a card hands the product's id to [onProductCardClicked]; its
 * wishlist button hands the product's state to [onAddToWishlistClicked]; the card has no basket,
 * quantity, restock, link or number picker controls, so those handlers aren't called. [header],
 * when given, is the list's first item; [onItemShown] is told of each product as its card is
 * composed.
 */
@Composable
fun ProductList(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    origin: ScreenOrigin? = null,
    listState: LazyListState?,
    products: List<*>,
    cardOrientation: ProductCardOrientation,
    listOrientation: Orientation,
    styles: VennStyles,
    theme: ProductCellTheme? = null,
    options: ProductCellOptions? = null,
    hideDetails: Boolean = false,
    cardModifier: Modifier? = null,
    onItemShown: ((Any?) -> Unit)? = null,
    onProductCardClicked: (Any?) -> Unit,
    onAddToWishlistClicked: (Any?) -> Unit,
    onAddToBasketClicked: (Any?) -> Unit,
    onSubscribeToRestockNotification: (Any?) -> Unit,
    onQuantityUpdated: (Any?, Any?) -> Unit,
    placeholder: @Composable () -> Unit,
    header: (@Composable () -> Unit)? = null,
    onOpenButtonLinkerClicked: (Any?) -> Unit,
    onNumberPickerClicked: (Any?) -> Unit,
) {
    if (isLoading) {
        placeholder()
        return
    }
    val cellTheme = theme ?: LocalThemeConfig.current.productCellGridTheme[styles]
    val cellOptions = options ?: ProductCellOptions()
    val state = listState ?: rememberLazyListState()
    val listContent: LazyListScope.() -> Unit = {
        header?.let { item { it() } }
        items(products.size) { index ->
            val product = products[index] as ProductState
            onItemShown?.invoke(product)
            ProductCardWithState(
                modifier = cardModifier ?: Modifier,
                styles = styles,
                index = index,
                orientation = cardOrientation,
                state = product,
                options = cellOptions,
                theme = cellTheme,
                screenOrigin = origin ?: ScreenOrigin.NONE,
                hideAction = hideDetails,
                sbcTheme = null,
                onAction = { onProductCardClicked(product.id) },
                onUserAction = onAddToWishlistClicked,
                onBrandUserAction = {},
                onSelectSize = {},
                onSideCellRatingAction = { _, _ -> },
                onCellRatingAction = {},
                onProductRatingAction = {},
            )
        }
    }
    when (listOrientation) {
        Orientation.Horizontal -> LazyRow(modifier = modifier, state = state, content = listContent)
        Orientation.Vertical -> LazyColumn(modifier = modifier, state = state, content = listContent)
    }
}
