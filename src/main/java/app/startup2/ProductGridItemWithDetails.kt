/*
 * Draws grid cells for the product at an index of a fixed list with ProductCardWithState, in two
 * variants. Each marks index 0 as the first product and resolves a super cell theme from the cell
 * theme and the current badges theme. ProductGridItemWithDetails passes its columnSizeButton value
 * through as the card's modifier. ProductGridItemWithColumnSize reads hideDetails from a
 * CustomColumnSizeButtonTheme to decide hideAction. Neither variant uses the grid scope.
 */
package app.startup2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.productcard.ProductCardWithState
import app.productcard.resolveSuperCellTheme
import locals.LocalThemeConfig
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * Grid cell drawn with a modifier supplied by the caller
 */
class ProductGridItemWithDetails(
    private val items: List<ProductState>,
    private val styles: VennStyles,
    private val origin: ScreenOrigin,
    private val theme: ProductCellTheme?,
    private val columnSizeButton: Any?,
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
    fun invoke(scope: androidx.compose.foundation.lazy.grid.LazyGridItemScope, index: Int) {
        // columnSizeButton is typed Any? but must hold a non-null Modifier, because any other
        // value, null included, makes this cast throw.
        val modifier = columnSizeButton as Modifier

        // The super cell theme is resolved inline in the argument list, and hideAction is left to
        // the card's default. items[index] throws past the end of the list, so the grid's item
        // count must come from the same list.
        ProductCardWithState(
            modifier = modifier,
            styles = styles,
            index = index,
            orientation = orientation,
            state = items[index].copy(
                isFirstProductInList = index == 0
            ),
            options = options,
            theme = theme,
            screenOrigin = origin,
            sbcTheme = resolveSuperCellTheme(
                styles,
                origin,
                theme?.defaultSuperCell,
                theme?.customSuperCell,
                LocalThemeConfig.current.badgesTheme
            ),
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
 * Grid cell whose details are hidden when the column size button theme asks for it
 */
class ProductGridItemWithColumnSize(
    private val items: List<ProductState>,
    private val styles: VennStyles,
    private val origin: ScreenOrigin,
    private val theme: ProductCellTheme?,
    private val columnSizeButton: CustomColumnSizeButtonTheme?,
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
    fun invoke(scope: androidx.compose.foundation.lazy.grid.LazyGridItemScope, index: Int) {
        // Indexes past items.size throw, and copy sets isFirstProductInList on a new state without
        // changing the list.
        val item = items[index].copy(isFirstProductInList = index == 0)
        // When theme is null, both super cell inputs are null.
        val superCellTheme = resolveSuperCellTheme(
            styles,
            origin,
            theme?.defaultSuperCell,
            theme?.customSuperCell,
            LocalThemeConfig.current.badgesTheme
        )
        // hideAction is true only when columnSizeButton is present and its hideDetails is true;
        // otherwise it is false.
        ProductCardWithState(
            styles = styles,
            index = index,
            orientation = orientation,
            state = item,
            options = options,
            theme = theme,
            screenOrigin = origin,
            hideAction = columnSizeButton?.hideDetails ?: false,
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
