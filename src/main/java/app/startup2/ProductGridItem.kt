/*
 * Draws the product at a given index of a fixed list inside a lazy list item, in two variants.
 * Each marks index 0 as the first product and resolves a super cell theme from the cell theme and
 * the current badges theme. ProductListItem passes that theme to ProductCardWithState.
 * ProductGridItem calls ProductCard directly with positional arguments and adds a remembered no-op
 * callback. Neither variant uses the item scope.
 */
package app.startup2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.productcard.ProductCardWithState
import app.productcard.resolveSuperCellTheme
import locals.LocalThemeConfig
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import app.productcard.ProductCard

/**
 * Content of a product list item rendered as a product card
 */
class ProductListItem(
    private val items: List<ProductState>,
    private val styles: VennStyles,
    private val origin: ScreenOrigin,
    private val theme: ProductCellTheme?,
    private val orientation: ProductCardOrientation,
    private val options: ProductCellOptions,
    private val onAction1: (Any?) -> Unit,
    private val onAction2: (Any?) -> Unit,
    private val onAction3: (Any?) -> Unit,
    private val onAction4: (Any?) -> Unit,
    private val onAction5: (Any?, Any?) -> Unit,
    private val onAction6: (Any?) -> Unit,
    private val onAction7: (Any?) -> Unit
) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // items[index] throws IndexOutOfBoundsException past the end of the list, so the caller's
        // item count must match items.size. copy builds a new state, so the stored list is
        // unchanged.
        val item = items[index].copy(isFirstProductInList = index == 0)
        // With a null theme, both super cell inputs are null.
        val superCellTheme = resolveSuperCellTheme(
            styles,
            origin,
            theme?.defaultSuperCell,
            theme?.customSuperCell,
            LocalThemeConfig.current.badgesTheme
        )
        // No hideAction is passed, so the card's own default applies.
        ProductCardWithState(
            styles = styles,
            index = index,
            orientation = orientation,
            state = item,
            options = options,
            theme = theme,
            screenOrigin = origin,
            sbcTheme = superCellTheme,
            onAction = onAction1,
            onUserAction = onAction2,
            onBrandUserAction = onAction3,
            onSelectSize = onAction4,
            onSideCellRatingAction = onAction5,
            onCellRatingAction = onAction6,
            onProductRatingAction = onAction7
        )
    }
}

/**
 * Content of a product list item rendered as a super cell
 */
class ProductGridItem(
    private val items: List<ProductState>,
    private val styles: VennStyles,
    private val origin: ScreenOrigin,
    private val theme: ProductCellTheme?,
    private val orientation: ProductCardOrientation,
    private val options: ProductCellOptions,
    private val onAction1: (Any?) -> Unit,
    private val onAction2: (Any?) -> Unit,
    private val onAction3: (Any?) -> Unit,
    private val onAction4: (Any?) -> Unit,
    private val onAction5: (Any?, Any?) -> Unit,
    private val onAction6: (Any?) -> Unit,
    private val onAction7: (Any?) -> Unit
) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The same index bounds and first-item rule apply as in ProductListItem.
        val item = items[index].copy(isFirstProductInList = index == 0)
        val superCellTheme = resolveSuperCellTheme(
            styles,
            origin,
            theme?.defaultSuperCell,
            theme?.customSuperCell,
            LocalThemeConfig.current.badgesTheme
        )
        // Callback that ignores its argument, kept stable across recompositions
        val ignoredAction = remember { { _: Any? -> } }
        // Arguments are positional, so their order must match ProductCard's parameter list. null
        // fills the second slot, false the eighth, and ignoredAction the slot right after
        // onAction2.
        ProductCard(
            styles,
            null,
            orientation,
            item,
            options,
            theme,
            origin,
            false,
            superCellTheme,
            onAction1,
            onAction2,
            ignoredAction,
            onAction3,
            onAction4,
            onAction5,
            onAction6,
            onAction7
        )
    }
}
