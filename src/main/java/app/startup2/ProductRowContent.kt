/*
 * Fills a lazy list with product cells. Paged products come first, each drawn by
 * ProductItemContent in mode 0, so their cell options lose fillMaxWidth. One loading item follows,
 * then cells for any products in the plain list through ProductListItem. Unlike the list branch of
 * ProductColumnContent, it adds no leading item.
 */
package app.startup2

import app.orders.compose.LoadingItemContent
import androidx.paging.compose.LazyPagingItems
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.compose.composableOf1
import app.compose.composableOf2

class ProductRowContent(
    @JvmField val header: LazyPagingItems<*>?,
    @JvmField val products: List<*>?,
    @JvmField val cellOptions: ProductCellOptions,
    @JvmField val styles: VennStyles,
    @JvmField val origin: ScreenOrigin,
    @JvmField val cellTheme: ProductCellTheme?,
    @JvmField val orientation: ProductCardOrientation,
    @JvmField val onProductClick: (Any?) -> Any?,
    @JvmField val onProductLongClick: (Any?) -> Any?,
    @JvmField val onQuickView: (Any?) -> Any?,
    @JvmField val onProductAction: (Any?) -> Any?,
    @JvmField val itemContent: (Any?, Any?) -> Any?,
    @JvmField val onHeaderAction: (Any?) -> Any?,
    @JvmField val onFooterAction: (Any?) -> Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // The argument must be a LazyListScope; a grid scope throws ClassCastException.
        val lazyListScope = p1 as LazyListScope
        val orderListState = this.header
        // With a null paged source, neither the paged cells nor the loading item appear; an
        // itemCount of 0 still adds the loading item.
        if (orderListState != null) {
            val count = orderListState.itemCount
            lazyListScope.items(
                count,
                itemContent = composableOf2<LazyItemScope, Int>(composableLambdaInstance(-1447159814, true, ProductItemContent(orderListState, this.cellOptions, this.styles, this.origin, this.cellTheme, this.orientation, this.onProductClick, this.onProductLongClick, this.onQuickView, this.onProductAction, this.itemContent, this.onHeaderAction, this.onFooterAction, 0)))
            )
            // Sits between the paged cells and the plain list when both sources are present.
            lazyListScope.item(content = composableOf1<LazyItemScope>(composableLambdaInstance(-1075880783, true, LoadingItemContent(orderListState, 2))))
        }
        val list = this.products
        if (list != null) {
            // A list.size of 0 registers nothing, and the list and callback casts are not checked
            // at run time.
            lazyListScope.items(
                list.size,
                itemContent = composableOf2<LazyItemScope, Int>(composableLambdaInstance(129310801, true, ProductListItem(list as List<ProductState>, this.styles, this.origin, this.cellTheme, this.orientation, this.cellOptions, this.onProductClick as (Any?) -> Unit, this.onProductLongClick as (Any?) -> Unit, this.onQuickView as (Any?) -> Unit, this.onProductAction as (Any?) -> Unit, this.itemContent as (Any?, Any?) -> Unit, this.onHeaderAction as (Any?) -> Unit, this.onFooterAction as (Any?) -> Unit)))
            )
        }
        // Returning Unit fits the (Any?) -> Any? content type the lazy list calls.
        return Unit
    }
}
