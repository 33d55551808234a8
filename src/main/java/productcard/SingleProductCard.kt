package productcard

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.productcard.ProductCard
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import locals.LocalThemeConfig

/**
 * The paged [products] as product cards in a grid ([orientation] VERTICAL: the product list
 * theme's grid columns, else its list columns), in the [styles] cell theme, between the optional
 * [header] and [footer] rows; [loadingContent] takes the place of the grid while the first page
 * loads. A card tap hands the product's id to [onItemClicked]; the other card callbacks get the
 * product. ([isSelected] is the caller's selection flag; the grid draws the same either way.)
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SingleProductCard(
    modifier: Modifier,
    isSelected: Boolean,
    screenOrigin: ScreenOrigin,
    products: LazyPagingItems<*>,
    header: (@Composable () -> Unit)?,
    orientation: ProductCardOrientation,
    styles: VennStyles,
    footer: (@Composable () -> Unit)?,
    onItemClicked: (String) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onNotifyMeClicked: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    loadingContent: @Composable () -> Unit,
    onOpenButtonLinkerClicked: (Any) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
) {
    if (products.loadState.refresh is LoadState.Loading && products.itemCount == 0) {
        loadingContent()
        return
    }
    val themeConfig = LocalThemeConfig.current
    val vertical = orientation == ProductCardOrientation.VERTICAL
    val columns = if (vertical) {
        themeConfig.productListTheme?.gridTheme?.columnCount ?: 2
    } else {
        themeConfig.productListTheme?.listTheme?.columnCount ?: 1
    }
    val cellTheme = (if (vertical) themeConfig.productCellGridTheme else themeConfig.productCellListTheme)[styles]
    val onCardClicked = { product: Any? -> onItemClicked((product as ProductState).id) }
    LazyVerticalGrid(columns = GridCells.Fixed(columns.coerceAtLeast(1)), modifier = modifier) {
        if (header != null) {
            item(span = { GridItemSpan(maxLineSpan) }) { header() }
        }
        items(products.itemCount) { index ->
            val product = products[index] as? ProductState ?: return@items
            ProductCard(
                styles, Modifier, orientation, product, ProductCellOptions(), cellTheme, screenOrigin, false, null,
                onCardClicked, onAddToWishlistClicked, { _: Any? -> }, onAddToBasketClicked, onNotifyMeClicked,
                onQuantityUpdated, onOpenButtonLinkerClicked, onNumberPickerClicked,
            )
        }
        if (footer != null) {
            item(span = { GridItemSpan(maxLineSpan) }) { footer() }
        }
    }
}
