package app.ui.productgrid

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import app.ui.label.ThemedLabel
import com.dorravex.android.R
import locals.LocalThemeConfig
import androidx.paging.compose.LazyPagingItems
import app.productlist.EditorialPagination
import app.startup2.ProductGridContent
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * The product list's grid of [products] in [columns] per row: [header] first, across the whole
 * row, then the product cards ([ProductGridContent]: the editorial pagination's first
 * [EditorialPagination.initialListSize] products and its "View More" button, which runs
 * [onLoadMore], while the pagination button is on; the paging load indicator last). Rows after the
 * first keep [rowSpacing] above them. The card hands its taps to the callbacks, in the product
 * card's order: the product, its wishlist button, its basket button, restock notification, the
 * quantity (with the product and the quantity), a link and the quantity picker. A list that
 * loaded to its end without products says so, under the header: the product list theme's empty
 * state, else "No products".
 */
@Composable
fun ProductListScaffold(
    screenOrigin: ScreenOrigin,
    products: LazyPagingItems<*>,
    columns: Int,
    rowSpacing: Int,
    orientation: ProductCardOrientation,
    styles: VennStyles,
    cellTheme: ProductCellTheme?,
    cellOptions: ProductCellOptions,
    chosenCustomColumnSize: CustomColumnSizeButtonTheme?,
    editorialPagination: EditorialPagination?,
    onLoadMore: () -> Unit,
    onProductClick: (ProductState) -> Unit,
    onWishlistClick: (ProductState) -> Unit,
    onBasketClick: (ProductState) -> Unit,
    onRestockClick: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onLinkClick: (LinkConfig) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
    header: @Composable () -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    val content = ProductGridContent(
        products,
        null,
        columns,
        header as (Any?, Any?) -> Any?,
        editorialPagination,
        onLoadMore,
        rowSpacing,
        styles,
        screenOrigin,
        cellTheme,
        chosenCustomColumnSize,
        orientation,
        cellOptions,
        { onProductClick(it as ProductState) },
        { onWishlistClick(it as ProductState) },
        { onBasketClick(it as ProductState) },
        { onRestockClick(it as ProductState) },
        { product, quantity -> onQuantityUpdated(product as ProductState, quantity as Int) },
        { onLinkClick(it as LinkConfig) },
        { onNumberPickerClicked(it as ProductState) },
    )
    val emptyState = LocalThemeConfig.current.productListTheme?.emptyState
    val emptyText = emptyState?.text ?: stringResource(R.string.empty_product_label)
    val empty = products.itemCount == 0 && products.loadState.refresh is LoadState.NotLoading &&
        products.loadState.append.endOfPaginationReached
    LazyVerticalGrid(columns = GridCells.Fixed(columns), modifier = Modifier.fillMaxSize()) {
        content(this)
        if (empty) item(span = { GridItemSpan(maxLineSpan) }) { ThemedLabel(text = emptyText, theme = emptyState) }
    }
}
