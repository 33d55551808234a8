/*
 * Builds lazy grid content in which the paged section is held to an initial size when pagination
 * is enabled, plus a bar item built from those pagination settings. On invoke it first adds a
 * leading item spanning `columns` cells. If paged products are present, it then adds their cells,
 * the optional bar and a loading item. Cells for a plain product list come last. The cell count
 * and the bar condition both read the same EditorialPagination value, so the cap and the bar
 * depend on one flag.
 */
package app.startup2

import app.orders.compose.LoadingItemContent
import androidx.compose.foundation.lazy.grid.GridItemSpan
import app.productlist.EditorialPagination
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import app.basket3.ScreenBarContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.compose.composableOf1
import app.compose.composableOf2

/**
 * itemContent feeds only the leading item, and itemContent2 goes to every product cell. spanCount
 * is only forwarded to ProductColumnItem.
 */
class ProductGridContent(
    @JvmField val header: LazyPagingItems<*>?,
    @JvmField val products: List<*>?,
    @JvmField val columns: Int,
    @JvmField val itemContent: (Any?, Any?) -> Any?,
    @JvmField val sizeInfo: EditorialPagination?,
    @JvmField val onEmpty: (() -> Unit)?,
    @JvmField val spanCount: Int,
    @JvmField val styles: VennStyles,
    @JvmField val origin: ScreenOrigin,
    @JvmField val cellTheme: ProductCellTheme?,
    @JvmField val columnSizeButtonTheme: CustomColumnSizeButtonTheme?,
    @JvmField val orientation: ProductCardOrientation,
    @JvmField val cellOptions: ProductCellOptions,
    @JvmField val onProductClick: (Any?) -> Any?,
    @JvmField val onProductLongClick: (Any?) -> Any?,
    @JvmField val onQuickView: (Any?) -> Any?,
    @JvmField val onProductAction: (Any?) -> Any?,
    @JvmField val itemContent2: (Any?, Any?) -> Any?,
    @JvmField val onHeaderAction: (Any?) -> Any?,
    @JvmField val onFooterAction: (Any?) -> Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // The argument must be a LazyGridScope, or the cast throws ClassCastException.
        val gridScope = p1 as LazyGridScope
        // Items given span GridItemSpan(columns) cover `columns` cells, while product cells keep
        // the default span of one. With columns = 2, the leading, bar and loading items each
        // occupy two cells.
        val columns = this.columns
        gridScope.item(
            span = { GridItemSpan(columns) },
            content = composableOf1<LazyGridItemScope>(composableLambdaInstance(-1796357236, true, ComposableItemWrapper(this.itemContent, 1)))
        )
        val orderListState = this.header
        if (orderListState != null) {
            val pagination = this.sizeInfo
            // With pagination enabled the item count is capped, unless the list is still empty
            val visibleCount = if (pagination != null && pagination.enablePaginationButton) pagination.initialListSize else null
            // Example with initialListSize 20: an itemCount of 0 gives 0, and an itemCount of 50
            // gives 20. When pagination is null or disabled, an itemCount of 50 gives 50.
            val count = if (visibleCount != null) {
                if (orderListState.itemCount == 0) orderListState.itemCount else visibleCount
            } else {
                orderListState.itemCount
            }
            // ProductColumnItem receives both columns and spanCount, with the paged source cast to
            // LazyPagingItems<ProductState> without a run-time check.
            gridScope.items(
                count,
                itemContent = composableOf2<LazyGridItemScope, Int>(composableLambdaInstance(1395538254, true, ProductColumnItem(columns, this.spanCount, orderListState as LazyPagingItems<ProductState>, this.styles, this.origin, this.cellTheme, this.columnSizeButtonTheme, this.orientation, this.cellOptions, this.onProductClick as (Any?) -> Unit, this.onProductLongClick as (Any?) -> Unit, this.onQuickView as (Any?) -> Unit, this.onProductAction as (Any?) -> Unit, this.itemContent2 as (Any?, Any?) -> Unit, this.onHeaderAction as (Any?) -> Unit, this.onFooterAction as (Any?) -> Unit)))
            )
            // The bar needs the refresh state to be NotLoading, so it is absent while a refresh is
            // loading or has failed. It also needs pagination to be enabled and onEmpty to be
            // non-null.
            if (orderListState.loadState.refresh is LoadState.NotLoading && pagination != null && pagination.enablePaginationButton) {
                val onEmpty = this.onEmpty
                if (onEmpty != null) {
                    gridScope.item(
                        span = { GridItemSpan(columns) },
                        content = composableOf1<LazyGridItemScope>(composableLambdaInstance(466277634, true, ScreenBarContent(8, pagination, onEmpty)))
                    )
                }
            }
            // Full-width loading item, added after the bar whenever the paged source is non-null,
            // even with a count of 0.
            gridScope.item(
                span = { GridItemSpan(columns) },
                content = composableOf1<LazyGridItemScope>(composableLambdaInstance(-1580749081, true, LoadingItemContent(orderListState, 5)))
            )
        }
        val list = this.products
        if (list != null) {
            val size = list.size
            // Plain-list cells follow everything paged and are never capped by initialListSize.
            gridScope.items(
                size,
                itemContent = composableOf2<LazyGridItemScope, Int>(composableLambdaInstance(-1842683501, true, ProductGridItemWithColumnSize(list as List<ProductState>, this.styles, this.origin, this.cellTheme, this.columnSizeButtonTheme, this.orientation, this.cellOptions, this.onProductClick as (Any?) -> Unit, this.onProductLongClick as (Any?) -> Unit, this.onQuickView as (Any?) -> Unit, this.onProductAction as (Any?) -> Unit, this.itemContent2 as (Any?, Any?) -> Unit, this.onHeaderAction as (Any?) -> Unit, this.onFooterAction as (Any?) -> Unit)))
            )
        }
        return Unit
    }
}
