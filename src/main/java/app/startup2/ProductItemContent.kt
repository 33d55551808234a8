/*
 * Draws one paged product cell for a lazy list or grid, as the item lambda that
 * ProductColumnContent and ProductRowContent register. Each call reads the index and skips
 * composition when Compose reports nothing changed. Otherwise it reads the product from the
 * LazyPagingItems and marks whether it is the first one. It then adjusts the cell options by mode,
 * resolves a super cell theme from the current theme config, and composes ProductCardWithState
 * with the stored callbacks. A null product at the index adds nothing.
 */
package app.startup2

import locals.LocalThemeConfig
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.paging.compose.LazyPagingItems
import app.compose.call
import app.productcard.ProductCardWithState
import androidx.compose.foundation.lazy.LazyItemScope
import app.productcard.resolveSuperCellTheme
import androidx.compose.runtime.Composer
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions

class ProductItemContent : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Mode 2 comes from the first constructor, and 0 or 1 from the second. Mode 1 means grid
     * items, while 0 and 2 mean list items; modes 0 and 1 also turn fillMaxWidth off.
     */
    @JvmField val mode: Int
    @JvmField val header: LazyPagingItems<*>
    @JvmField val styles: VennStyles
    @JvmField val origin: ScreenOrigin
    @JvmField val cellTheme: ProductCellTheme?
    @JvmField val orientation: ProductCardOrientation
    @JvmField val cellOptions: ProductCellOptions
    /**
     * The seven callbacks reach ProductCardWithState under other names: onProductClick as
     * onAction, onProductLongClick as onUserAction, onQuickView as onBrandUserAction,
     * onProductAction as onSelectSize, itemContent as onSideCellRatingAction, onHeaderAction as
     * onCellRatingAction and onFooterAction as onProductRatingAction.
     */
    @JvmField val onProductClick: (Any?) -> Any?
    @JvmField val onProductLongClick: (Any?) -> Any?
    @JvmField val onQuickView: (Any?) -> Any?
    @JvmField val onProductAction: (Any?) -> Any?
    @JvmField val itemContent: (Any?, Any?) -> Any?
    @JvmField val onHeaderAction: (Any?) -> Any?
    @JvmField val onFooterAction: (Any?) -> Any?

    constructor(
        header: LazyPagingItems<*>,
        styles: VennStyles,
        origin: ScreenOrigin,
        cellTheme: ProductCellTheme?,
        orientation: ProductCardOrientation,
        cellOptions: ProductCellOptions,
        onProductClick: (Any?) -> Any?,
        onProductLongClick: (Any?) -> Any?,
        onQuickView: (Any?) -> Any?,
        onProductAction: (Any?) -> Any?,
        itemContent: (Any?, Any?) -> Any?,
        onHeaderAction: (Any?) -> Any?,
        onFooterAction: (Any?) -> Any?
    ) {
        // ProductColumnContent's list branch uses this constructor, so its cells keep cellOptions
        // unchanged.
        this.mode = 2
        this.header = header
        this.styles = styles
        this.origin = origin
        this.cellTheme = cellTheme
        this.orientation = orientation
        this.cellOptions = cellOptions
        this.onProductClick = onProductClick
        this.onProductLongClick = onProductLongClick
        this.onQuickView = onQuickView
        this.onProductAction = onProductAction
        this.itemContent = itemContent
        this.onHeaderAction = onHeaderAction
        this.onFooterAction = onFooterAction
    }

    constructor(
        header: LazyPagingItems<*>,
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
        mode: Int
    ) {
        // ProductRowContent passes 0 and ProductColumnContent's grid branch passes 1.
        this.mode = mode
        this.header = header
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
    }

    /**
     * Arguments follow the composable item lambda shape: the item scope, the index, the Composer
     * and the changed bit flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // The scope is only cast, and the cast throws ClassCastException when mode and scope type
        // disagree.
        val state = if (this.mode == 1) {
            p1 as LazyGridItemScope
        } else {
            p1 as LazyItemScope
        }
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        var changed = (p4 as Number).toInt()
        // Record whether the index changed, then skip when nothing changed and the composer allows it
        if ((changed and 0x30) == 0) {
            // With p4 = 0, an unchanged index gives 16 and a changed index gives 32. When the
            // caller has already set a bit of 0x30, that flag is kept and the composer is not
            // asked.
            changed = changed or if (composer.changed(index)) 32 else 16
        }
        // 0x91 tests bits 0, 4 and 7, and 144 needs bits 4 and 7 set with bit 0 clear. A value of
        // 144 skips when the composer is skipping. A value of 160 (index changed) masks to 128 and
        // composes, and 145 composes because bit 0 is set.
        if ((changed and 0x91) == 144 && composer.skipping) {
            // Leaves the card composed earlier for this slot in place.
            composer.skipToGroupEnd()
        } else {
            // LazyPagingItems.get returns null for a placeholder that has not loaded yet, and then
            // nothing is composed for this slot.
            val product = this.header[index] as ProductState?
            if (product != null) {
                // Works on a copy, so the paging item itself is unchanged; index 0 yields true and
                // every other index yields false.
                val firstState = product.copy(isFirstProductInList = index == 0)
                val cellOptions = if (this.mode == 0 || this.mode == 1) {
                    // Row and grid cells are drawn without filling the full width.
                    this.cellOptions.copy(fillMaxWidth = false)
                } else {
                    this.cellOptions
                }
                val cellTheme = this.cellTheme
                // With no cell theme, both super cells are null and are passed as null to
                // resolveSuperCellTheme.
                val superCell = cellTheme?.defaultSuperCell
                val customSuperCell = cellTheme?.customSuperCell
                val composerImpl = composer
                // Reads ThemeConfig from the composition, so the badges theme follows whatever
                // LocalThemeConfig provides above this cell.
                val badgesTheme = (composerImpl.consume(LocalThemeConfig) as ThemeConfig).badgesTheme
                val styles = this.styles
                val origin = this.origin
                val superCellTheme = resolveSuperCellTheme(styles, origin, superCell, customSuperCell, badgesTheme)
                // Each callback is wrapped in a lambda that calls the matching field when the card
                // fires it.
                composerImpl.call {
                    ProductCardWithState(
                        styles = styles,
                        index = index,
                        orientation = this.orientation,
                        state = firstState,
                        options = cellOptions,
                        theme = cellTheme,
                        screenOrigin = origin,
                        sbcTheme = superCellTheme,
                        onAction = { this.onProductClick(it) },
                        onUserAction = { this.onProductLongClick(it) },
                        onBrandUserAction = { this.onQuickView(it) },
                        onSelectSize = { this.onProductAction(it) },
                        onSideCellRatingAction = { a, b -> this.itemContent(a, b) },
                        onCellRatingAction = { this.onHeaderAction(it) },
                        onProductRatingAction = { this.onFooterAction(it) },
                    )
                }
            }
        }
        // Returns Unit to satisfy the Function4 return type.
        return Unit
    }
}
