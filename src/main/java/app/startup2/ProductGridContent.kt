package app.startup2

import Bg.LoadingItemContent
import Cf.ViewLambda
import Ig.EditorialPagination
import S.j_2
import W3.C_2
import X3.c_2
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import app.basket3.LoadMoreContent
import v0.b_2

/**
 * Grid content whose first item and footers use ViewLambda with columns, so they take the given
 * column count as their span.
 */
class ProductGridContent(
    @JvmField val header: c_2?,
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
        val gridScope = p1 as j_2
        val columns = this.columns
        // Leading item goes first so it stays above header items, the load-more item and the
        // product list.
        j_2.q(
            gridScope,
            ViewLambda(columns, 5),
            b_2(ComposableItemWrapper(this.itemContent, 1), true, -1796357236),
            5
        )
        val orderListState = this.header
        if (orderListState != null) {
            val pagination = this.sizeInfo
            // With pagination enabled the item count is capped, unless the list is still empty
            val visibleCount = if (pagination != null && pagination.enabled) pagination.visibleCount else null
            // An empty list keeps a count of 0 instead of visibleCount, so no cells ask for items
            // that don't exist; otherwise the count is the cap even if fewer are loaded, e.g. cap
            // 20 with 12 loaded gives 20.
            val count = if (visibleCount != null) {
                if (orderListState.c() == 0) orderListState.c() else visibleCount
            } else {
                orderListState.c()
            }
            j_2.r(
                gridScope,
                count,
                b_2(ProductColumnItem(columns, this.spanCount, orderListState, this.styles, this.origin, this.cellTheme, this.columnSizeButtonTheme, this.orientation, this.cellOptions, this.onProductClick, this.onProductLongClick, this.onQuickView, this.onProductAction, this.itemContent2, this.onHeaderAction, this.onFooterAction), true, 1395538254)
            )
            // The load-more item is added only when the load state is C_2, pagination is on and
            // onEmpty is present.
            if (orderListState.d().a is C_2 && pagination != null && pagination.enabled) {
                val onEmpty = this.onEmpty
                if (onEmpty != null) {
                    j_2.q(
                        gridScope,
                        ViewLambda(columns, 6),
                        b_2(LoadMoreContent(8, pagination, onEmpty), true, 466277634),
                        5
                    )
                }
            }
            // The loading item comes after load-more so it is always the last header-related item.
            j_2.q(
                gridScope,
                ViewLambda(columns, 7),
                b_2(LoadingItemContent(orderListState, 5), true, -1580749081),
                5
            )
        }
        val list = this.products
        // Plain products follow the header section and ignore pagination.
        if (list != null) {
            val size = list.size
            j_2.r(
                gridScope,
                size,
                b_2(ProductGridItemWithDetails(list, this.styles, this.origin, this.cellTheme, this.columnSizeButtonTheme, this.orientation, this.cellOptions, this.onProductClick, this.onProductLongClick, this.onQuickView, this.onProductAction, this.itemContent2, this.onHeaderAction, this.onFooterAction, 1), true, -1842683501)
            )
        }
        return Unit
    }
}
