/*
 * Renders a paged product grid for one category. It feeds the category into the list view model,
 * collects the model's search results as lazy paging items and hands them to a single product
 * card. The card uses a fixed vertical orientation, the grid-cell style from the local config and
 * a product-list screen origin. Item clicks and notify-me clicks become router calls, wishlist,
 * basket, link and number-picker events pass through from the caller, and quantity changes go to
 * the view model.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import app.productcard.CategoryRef
import locals.LocalInfoConfig
import productcard.SingleProductCard
import app.productlist.ProductListViewModel
import app.theme.mapping.Router

/**
 * Product grid for a category. The category is passed to the view model on every composition.
 */
@Composable
fun ProductGridItem(
    modifier: Modifier,
    categoryId: String,
    vm: ProductListViewModel = viewModel(),
    router: Router,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onOpenButtonLinkerClicked: (Any) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
) {
    vm.handlePurpose(CategoryRef(categoryId, null))
    val orientation = ProductCardOrientation.VERTICAL
    val styles = VennStyles.getStyle(
        LocalInfoConfig.current,
        ScreenConfigurations.ProductGridCell,
    )
    val origin = ScreenOrigin.PLP
    val products = vm.searchState.collectAsLazyPagingItems()
    // Keyed on router, so the same callback instances survive recomposition until the router
    // changes. Kind 0 opens product detail and kind 1 shows a restock notification.
    val onItemClicked = remember(router) { ProductActionCallback(router, 0) }
    val onNotifyMeClicked = remember(router) { ProductActionCallback(router, 1) }
    SingleProductCard(
        modifier = modifier,
        isSelected = false,
        screenOrigin = origin,
        products = products,
        header = null,
        orientation = orientation,
        styles = styles,
        footer = null,
        onItemClicked = onItemClicked,
        onAddToWishlistClicked = onAddToWishlistClicked,
        onAddToBasketClicked = onAddToBasketClicked,
        onNotifyMeClicked = onNotifyMeClicked,
        onQuantityUpdated = vm::onQuantityUpdated,
        loadingContent = ProductGridSingletons.content,
        onOpenButtonLinkerClicked = onOpenButtonLinkerClicked,
        onNumberPickerClicked = onNumberPickerClicked,
    )
}
