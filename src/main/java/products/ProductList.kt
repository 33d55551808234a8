/*
 * Turns a mixed list of products into cards, choosing one of three layouts. A loading list with
 * nothing to show yet gets only the placeholder. Otherwise the cell theme is resolved once,
 * non-product entries are dropped, and every card gets the same options, theme and callbacks. A
 * vertical list with more than one column becomes a fixed-column grid. Anything else becomes a
 * lazy row or column built from one shared content block.
 */
package products

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.productcard.ProductCard
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.SuperCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import locals.LocalThemeConfig

/**
 * A row ([listOrientation] horizontal) or column of product cards, each [itemModifier] sized and
 * drawn in the [styles] grid cell theme (or [theme]); while [isLoading] with no products yet, the
 * [placeholder] stands in for the list. The card callbacks are handed to every card. A vertical
 * list of more than one [columnCount] (the home page's product grid module) is a grid of that many
 * columns, its footer across the whole row.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProductList(
    modifier: Modifier,
    isLoading: Boolean,
    screenOrigin: ScreenOrigin,
    listState: LazyListState?,
    products: List<*>,
    cardOrientation: ProductCardOrientation,
    listOrientation: Orientation,
    styles: VennStyles,
    theme: ProductCellTheme?,
    options: ProductCellOptions?,
    isCompact: Boolean,
    itemModifier: Modifier,
    superCellTheme: SuperCellTheme?,
    onProductCardClicked: Function1<*, *>,
    onAddToWishlistClicked: Function1<*, *>,
    onAddToBasketClicked: Function1<*, *>,
    onSubscribeToRestockNotification: Function1<*, *>,
    onQuantityUpdated: Function2<*, *, *>,
    placeholder: @Composable () -> Unit,
    footer: (@Composable () -> Unit)?,
    onOpenButtonLinkerClicked: Function1<*, *>,
    onNumberPickerClicked: Function1<*, *>,
    columnCount: Int = 1,
) {
    // Both must hold: a list that is still loading but already has products keeps showing them,
    // and an empty list that has finished loading shows only the footer, if any.
    if (isLoading && products.isEmpty()) {
        placeholder()
        return
    }
    // An explicit theme wins; without one, the cell theme is looked up by styles in the theme
    // config of the current composition.
    val cellTheme = theme ?: LocalThemeConfig.current.productCellGridTheme[styles]
    // Entries of any other type are dropped without notice, so 5 entries with 2 of another type
    // give 3 cards.
    val items = products.filterIsInstance<ProductState>()
    // A do-nothing callback that fills the same card slot for every card.
    val noSave: Function1<*, *> = { _: Any? -> }
    // Example: vertical with 2 columns gives a 2-column grid. Horizontal with 3 columns falls
    // through to a LazyRow, and the count is ignored.
    if (listOrientation == Orientation.Vertical && columnCount > 1) {
        // The grid does not use listState, so a caller's list state has no effect in this branch.
        LazyVerticalGrid(GridCells.Fixed(columnCount), modifier) {
            items(items.size) { index ->
                ProductCard(
                    styles, itemModifier, cardOrientation, items[index], options ?: ProductCellOptions(), cellTheme,
                    screenOrigin, isCompact, superCellTheme, onProductCardClicked, onAddToWishlistClicked, noSave,
                    onAddToBasketClicked, onSubscribeToRestockNotification, onQuantityUpdated, onOpenButtonLinkerClicked,
                    onNumberPickerClicked,
                )
            }
            if (footer != null) {
                // maxLineSpan makes the footer as wide as the whole row whatever the column count,
                // so with 2 columns it spans both.
                item(span = { GridItemSpan(maxLineSpan) }) { footer() }
            }
        }
        // Returning here stops the lazy list path from composing the products a second time.
        return
    }
    // A caller's state lets it read or restore the scroll position; without one, the state is
    // remembered here across recompositions.
    val state = listState ?: rememberLazyListState()
    // Built once and shared by row and column, so both show the cards in product order and then
    // the footer.
    val content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit = {
        items(items) { product ->
            ProductCard(
                styles, itemModifier, cardOrientation, product, options ?: ProductCellOptions(), cellTheme, screenOrigin,
                isCompact, superCellTheme, onProductCardClicked, onAddToWishlistClicked, noSave, onAddToBasketClicked,
                onSubscribeToRestockNotification, onQuantityUpdated, onOpenButtonLinkerClicked, onNumberPickerClicked,
            )
        }
        if (footer != null) {
            item { footer() }
        }
    }
    // Any orientation other than horizontal reaches the column, including vertical with a column
    // count of 1 or less.
    if (listOrientation == Orientation.Horizontal) {
        LazyRow(modifier, state = state, content = content)
    } else {
        LazyColumn(modifier, state = state, content = content)
    }
}
