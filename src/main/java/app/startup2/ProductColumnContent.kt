/*
 * Fills either a lazy list or a lazy grid with product cells when it is invoked on the matching
 * scope. The constructor decides which one, once. The constructor whose modifier parameter is a
 * Modifier sets mode 1 and builds grid content. The constructor whose modifier parameter is a
 * two-argument lambda sets mode 0 and builds list content. In both modes, paged products from a
 * LazyPagingItems come first, each drawn by ProductItemContent, then one loading item, then cells
 * for any products in the plain list. The paged part and the plain part are independent, so
 * either, both or neither may be added.
 */
package app.startup2

import app.orders.compose.LoadingItemContent
import androidx.paging.compose.LazyPagingItems
import androidx.compose.ui.Modifier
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

/**
 * Serves as the content block of a lazy container: invoke receives the scope, registers items on
 * it and returns Unit, composing nothing directly.
 */
class ProductColumnContent : (Any?) -> Any? {
    /**
     * Only ever 0 or 1, set by the constructor used. invoke treats 0 as list content and any other
     * value as grid content, so this also decides which scope type invoke must be given.
     */
    @JvmField val mode: Int
    /**
     * Paged source. When it is null, neither the paged cells nor the loading item are added; an
     * itemCount of 0 still adds the loading item.
     */
    @JvmField val header: LazyPagingItems<*>?
    @JvmField val products: List<*>?
    @JvmField val cellOptions: ProductCellOptions
    @JvmField val styles: VennStyles
    @JvmField val origin: ScreenOrigin
    @JvmField val cellTheme: ProductCellTheme?
    @JvmField val orientation: ProductCardOrientation
    /**
     * This callback and the ones below are handed unchanged to every cell builder, in the same
     * order as ProductItemContent's parameters.
     */
    @JvmField val onProductClick: (Any?) -> Any?
    @JvmField val onProductLongClick: (Any?) -> Any?
    @JvmField val onQuickView: (Any?) -> Any?
    @JvmField val onProductAction: (Any?) -> Any?
    @JvmField val itemContent: (Any?, Any?) -> Any?
    @JvmField val onHeaderAction: (Any?) -> Any?
    @JvmField val onFooterAction: (Any?) -> Any?

    // Holds a Modifier for the horizontal grid, or the cell content lambda for the column
    @JvmField val modifier: Any?

    constructor(
        header: LazyPagingItems<*>?,
        products: List<*>?,
        cellOptions: ProductCellOptions,
        styles: VennStyles,
        origin: ScreenOrigin,
        cellTheme: ProductCellTheme?,
        orientation: ProductCardOrientation,
        onProductClick: (Any?) -> Any?,
        onProductLongClick: (Any?) -> Any?,
        onQuickView: (Any?) -> Any?,
        onProductAction: (Any?) -> Any?,
        itemContent: (Any?, Any?) -> Any?,
        onHeaderAction: (Any?) -> Any?,
        onFooterAction: (Any?) -> Any?,
        modifier: Modifier?
    ) {
        // Grid mode: invoke casts its argument to LazyGridScope and casts the modifier field back
        // to Modifier?.
        this.mode = 1
        this.header = header
        this.products = products
        this.cellOptions = cellOptions
        this.styles = styles
        this.origin = origin
        this.cellTheme = cellTheme
        this.orientation = orientation
        this.onProductClick = onProductClick
        this.onProductLongClick = onProductLongClick
        this.onQuickView = onQuickView
        this.onProductAction = onProductAction
        this.itemContent = itemContent
        this.onHeaderAction = onHeaderAction
        this.onFooterAction = onFooterAction
        this.modifier = modifier
    }

    constructor(
        header: LazyPagingItems<*>?,
        products: List<*>?,
        itemContent: (Any?, Any?) -> Any?,
        styles: VennStyles,
        origin: ScreenOrigin,
        cellTheme: ProductCellTheme?,
        orientation: ProductCardOrientation,
        cellOptions: ProductCellOptions,
        onProductClick: (Any?) -> Any?,
        onProductLongClick: (Any?) -> Any?,
        onQuickView: (Any?) -> Any?,
        onProductAction: (Any?) -> Any?,
        modifier: (Any?, Any?) -> Any?,
        onHeaderAction: (Any?) -> Any?,
        onFooterAction: (Any?) -> Any?
    ) {
        // List mode: invoke casts its argument to LazyListScope. itemContent becomes the leading
        // item, and the modifier field is used as the per-cell two-argument callback.
        this.mode = 0
        this.header = header
        this.products = products
        this.itemContent = itemContent
        this.styles = styles
        this.origin = origin
        this.cellTheme = cellTheme
        this.orientation = orientation
        this.cellOptions = cellOptions
        this.onProductClick = onProductClick
        this.onProductLongClick = onProductLongClick
        this.onQuickView = onQuickView
        this.onProductAction = onProductAction
        // A function is stored in the Any? field here, and the mode 0 branch of invoke relies on
        // that when it casts the field back.
        this.modifier = modifier
        this.onHeaderAction = onHeaderAction
        this.onFooterAction = onFooterAction
    }

    /**
     * Casts to generic list and function types are not checked at run time, so they only reshape
     * static types for the cell builders; the lambdas are forwarded as they are.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (this.mode) {
            0 -> {
                // Throws ClassCastException if a grid scope reaches a mode 0 instance.
                val lazyListScope = p1 as LazyListScope
                // The leading single item wraps itemContent, so in list mode it always precedes
                // every product cell.
                lazyListScope.item(content = composableOf1<LazyItemScope>(composableLambdaInstance(253311537, true, ComposableItemWrapper(this.itemContent, 0))))
                // In this mode the modifier field holds a lambda, which fills the slot where
                // ProductItemContent and ProductGridItem expect their two-argument callback.
                val slotContent = this.modifier as (Any?, Any?) -> Any?
                val orderListState = this.header
                if (orderListState != null) {
                    val count = orderListState.itemCount
                    // Built with ProductItemContent's first constructor, so its mode is 2, its
                    // scope is cast to LazyItemScope and the caller's fillMaxWidth setting is
                    // kept.
                    lazyListScope.items(
                        count,
                        itemContent = composableOf2<LazyItemScope, Int>(composableLambdaInstance(-1687552435, true, ProductItemContent(orderListState, this.styles, this.origin, this.cellTheme, this.orientation, this.cellOptions, this.onProductClick, this.onProductLongClick, this.onQuickView, this.onProductAction, slotContent, this.onHeaderAction, this.onFooterAction)))
                    )
                    // Added after the last paged cell and before the plain list, so when both
                    // sources are present the loading item sits between them.
                    lazyListScope.item(content = composableOf1<LazyItemScope>(composableLambdaInstance(51618294, true, LoadingItemContent(orderListState, 4))))
                }
                val list = this.products
                if (list != null) {
                    // A list.size of 0 registers no cells; paged cells, if any, stay above these.
                    lazyListScope.items(
                        list.size,
                        itemContent = composableOf2<LazyItemScope, Int>(composableLambdaInstance(1394238038, true, ProductGridItem(list as List<ProductState>, this.styles, this.origin, this.cellTheme, this.orientation, this.cellOptions, this.onProductClick as (Any?) -> Unit, this.onProductLongClick as (Any?) -> Unit, this.onQuickView as (Any?) -> Unit, this.onProductAction as (Any?) -> Unit, slotContent as (Any?, Any?) -> Unit, this.onHeaderAction as (Any?) -> Unit, this.onFooterAction as (Any?) -> Unit)))
                    )
                }
                return Unit
            }
            else -> {
                // Reached for every mode other than 0, which the constructors only produce as 1;
                // the argument must be a LazyGridScope.
                val gridScope = p1 as LazyGridScope
                val orderListState = this.header
                if (orderListState != null) {
                    val count = orderListState.itemCount
                    // Mode 1 is passed explicitly, so ProductItemContent casts its scope to
                    // LazyGridItemScope and turns fillMaxWidth off. Unlike list mode, itemContent
                    // itself is the per-cell callback here, and no leading item is added.
                    gridScope.items(
                        count,
                        itemContent = composableOf2<LazyGridItemScope, Int>(composableLambdaInstance(-1158154132, true, ProductItemContent(orderListState, this.cellOptions, this.styles, this.origin, this.cellTheme, this.orientation, this.onProductClick, this.onProductLongClick, this.onQuickView, this.onProductAction, this.itemContent, this.onHeaderAction, this.onFooterAction, 1)))
                    )
                    // Loading item after the paged cells, present whenever the paged source is
                    // non-null.
                    gridScope.item(content = composableOf1<LazyGridItemScope>(composableLambdaInstance(-1748903245, true, LoadingItemContent(orderListState, 3))))
                }
                val list = this.products
                if (list != null) {
                    // The Modifier from the first constructor reaches only these plain-list cells;
                    // paged cells in this branch never receive it.
                    gridScope.items(
                        list.size,
                        itemContent = composableOf2<LazyGridItemScope, Int>(composableLambdaInstance(-1723902329, true, ProductGridItemWithDetails(list as List<ProductState>, this.styles, this.origin, this.cellTheme, this.modifier as Modifier?, this.orientation, this.cellOptions, this.onProductClick as (Any?) -> Unit, this.onProductLongClick as (Any?) -> Unit, this.onQuickView as (Any?) -> Unit, this.onProductAction as (Any?) -> Unit, this.itemContent as (Any?, Any?) -> Unit, this.onHeaderAction as (Any?) -> Unit, this.onFooterAction as (Any?) -> Unit)))
                    )
                }
                return Unit
            }
        }
    }
}
