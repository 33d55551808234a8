/*
 * Draws the smart search results as one lazy grid that has two entry points.
 * SearchResultsComposable passes on the caller's modifier and category handler, and takes its
 * column count from the chosen custom column size. SearchResultsContent instead makes the whole
 * grid a tap target without a ripple that toggles the search bar's focus, and it opens a tapped
 * category's product list through the router. Both entry points end in SearchResultsGrid. The grid
 * builds product states from the result, then lays out full-width suggestion rows and one category
 * block ahead of the product cards. Card callbacks arrive untyped and are cast to ProductState,
 * LinkConfig or Int before they reach the caller's handlers.
 */
package app.search.results

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.productcard.ProductCardWithState
import app.productcard.ProductStateMapper
import app.search.ViewState
import app.theme.mapping.Router
import app.ui.label.ThemedLabel
import com.dorravex.model.api.Category
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import components.CategoryList
import locals.LocalInfoConfig
import locals.LocalShopTheme
import locals.LocalThemeConfig
import modifiers.noRippleClickable

/**
 * The smart search's results under the focused search bar: the suggested searches (a tap searches
 * for one through [router]), the matching categories in the shop menu's rows ([onItemClicked]) and
 * the matching products as product cards ([products] builds their states), in the chosen column
 * size's columns (two without one). Before a query these are the popular searches, the popular
 * categories and the recommended products; without a smart search result nothing is drawn.
 */
@Composable
fun SearchResultsComposable(
    modifier: Modifier,
    router: Router,
    state: ViewState,
    onItemClicked: (Category) -> Unit,
    products: ProductStateMapper,
    onProductClicked: (ProductState) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onOpenButtonLinkerClicked: (LinkConfig) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
) {
    // Without a chosen column size the grid uses two columns; a chosen size with 3 columns puts
    // three cards in each row.
    SearchResultsGrid(
        modifier, router, state, state.chosenCustomColumnSize?.columns ?: 2, onItemClicked, products,
        onProductClicked, onAddToWishlistClicked, onAddToBasketClicked, onQuantityUpdated, onOpenButtonLinkerClicked,
        onNumberPickerClicked,
    )
}

/**
 * The smart search's results as the whole screen (the Copernicus shop): as [SearchResultsComposable],
 * in [theme]'s columns, a category opening its product list through [router]; a tap on the results
 * asks [onSearchBarClick] to toggle the search bar's focus.
 */
@Composable
fun SearchResultsContent(
    router: Router,
    state: ViewState,
    products: ProductStateMapper,
    theme: CustomColumnSizeButtonTheme?,
    onSearchBarClick: (Boolean) -> Unit,
    onProductClicked: (ProductState) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onOpenButtonLinkerClicked: (LinkConfig) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
) {
    // The source is remembered, so recomposition keeps the same instance; with indication null, a
    // tap draws no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    SearchResultsGrid(
        Modifier.clickable(interactionSource = interactionSource, indication = null) {
            // Passes the opposite of the current focus, so a tap focuses an unfocused bar and
            // unfocuses a focused one.
            onSearchBarClick(!state.isSearchBarFocused)
        },
        router, state, theme?.columns ?: 2, { router.showCategoryProducts(it.id, it.name) }, products,
        onProductClicked, onAddToWishlistClicked, onAddToBasketClicked, onQuantityUpdated, onOpenButtonLinkerClicked,
        onNumberPickerClicked,
    )
}

/**
 * Reads its theme and cell settings from composition locals, then emits the suggestions, one
 * category block and the product cards, in that order, into the same grid.
 */
@Composable
private fun SearchResultsGrid(
    modifier: Modifier,
    router: Router,
    state: ViewState,
    columns: Int,
    onItemClicked: (Category) -> Unit,
    products: ProductStateMapper,
    onProductClicked: (ProductState) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onOpenButtonLinkerClicked: (LinkConfig) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
) {
    // Without a result nothing at all is emitted, not even an empty grid, so the modifier and its
    // tap handling have nothing to act on.
    val result = state.smartSearchResult ?: return
    // Keyed on the result and the mapper, so a recomposition with neither changed, such as a focus
    // toggle, does not rebuild the product states.
    val productStates = remember(result, products) {
        result.returnSearchResult().map { products.buildProductState(it, screenOrigin = ScreenOrigin.SMART_SEARCH) }
    }
    // The locals are read here because the grid's builder block below is not composable; every
    // cell uses the values read in this composition.
    val shopList = LocalShopTheme.current.list
    val cellTheme = LocalThemeConfig.current.productListTheme?.gridTheme?.cell
    val styles = VennStyles.getStyle(LocalInfoConfig.current, ScreenConfigurations.ProductGridCell)
    val cellOptions = LocalInfoConfig.current.productCellOptionsConfiguration.plp
    LazyVerticalGrid(columns = GridCells.Fixed(columns), modifier = modifier.fillMaxSize()) {
        // maxLineSpan makes each suggestion row span all columns, whatever the column count; a tap
        // starts a new search for that suggestion text.
        items(result.returnSearchList(), span = { GridItemSpan(maxLineSpan) }) { suggestion ->
            ThemedLabel(
                modifier = Modifier.fillMaxWidth().noRippleClickable { router.showSearchResults(suggestion, false) },
                text = suggestion,
                theme = shopList?.cell?.label,
            )
        }
        // A single full-width item holds the whole category list, so the categories scroll as one
        // block rather than as separate grid cells.
        item(span = { GridItemSpan(maxLineSpan) }) {
            CategoryList(
                Modifier.fillMaxWidth(), shopList, null, result.returnCategoryList(), onItemClicked, false,
                shopList?.separator, null,
            )
        }
        // Cards fill the remaining cells row by row; with 2 columns and 5 products there are three
        // rows, and the last row holds one card.
        items(productStates.size) { index ->
            ProductCardWithState(
                styles = styles,
                index = index,
                orientation = ProductCardOrientation.VERTICAL,
                state = productStates[index],
                options = cellOptions,
                theme = cellTheme,
                screenOrigin = ScreenOrigin.SMART_SEARCH,
                sbcTheme = null,
                onAction = { onProductClicked(it as ProductState) },
                onUserAction = { onAddToWishlistClicked(it as ProductState) },
                onBrandUserAction = { onAddToBasketClicked(it as ProductState) },
                onSelectSize = { },
                onSideCellRatingAction = { product, quantity -> onQuantityUpdated(product as ProductState, quantity as Int) },
                onCellRatingAction = { onOpenButtonLinkerClicked(it as LinkConfig) },
                onProductRatingAction = { onNumberPickerClicked(it as ProductState) },
            )
        }
    }
}
