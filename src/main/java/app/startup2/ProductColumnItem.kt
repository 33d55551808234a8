/*
 * Renders one paged product cell of a lazy grid. The grid calls the four-argument invoke with
 * scope, index, composer and changed flags, which runs the stored content lambda, which in turn
 * calls the composable invoke. That composable wraps the card in a Column whose modifier depends
 * on the cell's row, and draws the product at the index, when it is loaded, as a
 * ProductCardWithState. The card gets the stored styles, theme, orientation, options and the seven
 * callbacks.
 */
package app.startup2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.brands.TopBarContent
import androidx.paging.compose.LazyPagingItems
import com.dorravex.model.shared.product.ProductState
import modifiers.conditional
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import app.productcard.ProductCardWithState
import app.productcard.resolveSuperCellTheme
import locals.LocalThemeConfig
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/**
 * Handler for column list items
 */
class ProductColumnItem(
    private val columns: Int,
    private val pageSize: Int,
    private val itemsProvider: LazyPagingItems<ProductState>,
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
) : (Any?, Any?, Any?, Any?) -> Any? {
    // The grid's ComposableLambda calls its block as a function of four parameters (scope, index,
    // composer, changed): this is that call, running [invoke] below.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // p3 must be the Composer and p4 a Number, or these casts throw. The composable lambda
        // goes through invokeComposable because this override is not itself composable and cannot
        // call a composable function directly.
        invokeComposable(content, p1, p2, p3 as Composer, (p4 as Number).toInt())
        return Unit
    }

    /**
     * Held as a composable function value so the non-composable override above can hand it to
     * invokeComposable together with the composer.
     */
    private val content: @Composable (LazyGridItemScope, Int) -> Unit = { scope, index -> invoke(scope, index) }

    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        // Every row after the first gets the extra modifier
        val continueScroll = index / columns
        // The row number uses integer division. With columns 2, indexes 0 and 1 give row 0 and
        // index 2 gives row 1. columns of 0 makes the division throw ArithmeticException.
        val modifier = Modifier.conditional(
            continueScroll > 0,
            null,
            TopBarContent(pageSize, 1) as @Composable Modifier.() -> Modifier
        )

        Column(
            modifier = modifier
        ) {
            // LazyPagingItems.get returns null for an item not yet loaded, and the Column is then
            // left empty. The call also tells paging which index was accessed, which can trigger
            // loading further pages. Only index 0 is marked as the first product.
            itemsProvider.get(index)?.let { order ->
                val item = order.copy(
                    isFirstProductInList = index == 0
                )
                // When theme is null, both super cell inputs are null, and the result depends only
                // on styles, origin and the current badges theme.
                val superCellTheme = resolveSuperCellTheme(
                    styles,
                    origin,
                    theme?.defaultSuperCell,
                    theme?.customSuperCell,
                    LocalThemeConfig.current.badgesTheme
                )
                // hideAction is true only when a column size button theme is present and its
                // hideDetails is true; a null theme keeps the actions shown.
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
    }
}
