package app.startup2

import Bg.LoadingItemContent
import R.t_2
import X3.c_2
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import v0.b_2

/**
 * List-only content: header items, then their loading item, then the plain products, with nothing
 * before them.
 */
class ProductRowContent(
    @JvmField val header: c_2?,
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
        val lazyListScope = p1 as t_2
        val orderListState = this.header
        if (orderListState != null) {
            // Every index up to the header's count gets a cell; ProductItemContent skips indices
            // whose product is null.
            val count = orderListState.c()
            t_2.a(
                lazyListScope,
                count,
                null,
                b_2(ProductItemContent(orderListState, this.cellOptions, this.styles, this.origin, this.cellTheme, this.orientation, this.onProductClick, this.onProductLongClick, this.onQuickView, this.onProductAction, this.itemContent, this.onHeaderAction, this.onFooterAction, 0), true, -1447159814),
                6
            )
            // Placed after the header items so the loading row trails what is loaded.
            t_2.b(lazyListScope, b_2(LoadingItemContent(orderListState, 2), true, -1075880783), 3)
        }
        val list = this.products
        if (list != null) {
            t_2.a(
                lazyListScope,
                list.size,
                null,
                b_2(ProductGridItem(list, this.styles, this.origin, this.cellTheme, this.orientation, this.cellOptions, this.onProductClick, this.onProductLongClick, this.onQuickView, this.onProductAction, this.itemContent, this.onHeaderAction, this.onFooterAction, 0), true, 129310801),
                6
            )
        }
        return Unit
    }
}
