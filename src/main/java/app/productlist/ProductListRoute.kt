/*
 * Builds the product list screen: it starts the page load once for the given fragment options,
 * then draws ProductListScreenContent inside a theme made from the view model's config and
 * resource provider. Every navigation callback and handler is passed through unchanged.
 */
package app.productlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.basket2.AddToBasketResultHandler
import app.productcard.ProductListFragmentOptions
import config.ButtonLinker
import app.ui.theme.VennTheme
import app.basket3.SelectedTab
import app.data.loaders.ProductListScreenContent
import com.dorravex.model.shared.product.ProductState

/**
 * Without an explicit argument, viewModel() returns the instance scoped to the nearest
 * ViewModelStoreOwner, so recompositions reuse it.
 */
@Composable
fun ProductListScreen(
    viewModel: ProductListViewModel = viewModel(),
    buttonLinker: ButtonLinker,
    fragmentOptions: ProductListFragmentOptions,
    addToBasketViewUtil: AddToBasketResultHandler,
    onBackClicked: () -> Unit,
    goToFilter: (FragmentNavigation.GoToFilter, FragmentNavigation.FilterScreenTag) -> Unit,
    goToShop: () -> Unit,
    goToBasketOrWishlist: (SelectedTab?) -> Unit,
    goToSort: (FragmentNavigation.GoToSort, FragmentNavigation.SortScreenTag) -> Unit,
    goToProductList: (FragmentNavigation.ProductList) -> Unit,
    goToProduct: (ProductDetailsBundle) -> Unit,
    goToChooseProductBundle: (ChooseProductBundle) -> Unit,
    goToQuickAdd: (FragmentNavigation.QuickAdd) -> Unit,
    goToRestockNotification: (FragmentNavigation.GoToConfirmRestock) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit
) {
    // Keyed on Unit, the effect runs once when the screen enters composition; a new
    // fragmentOptions on a later recomposition does not start another load.
    LaunchedEffect(Unit) {
        viewModel.launchPageLoad(fragmentOptions)
    }

    // The content is cast to a composable function type and invoked at once, so it is drawn inside
    // VennTheme.
    VennTheme(viewModel.vennConfig, viewModel.resourceProvider) {
        (ProductListScreenContent(
            viewModel,
            buttonLinker,
            fragmentOptions,
            onBackClicked,
            goToFilter,
            goToShop,
            goToBasketOrWishlist,
            goToSort,
            goToProductList,
            goToProduct,
            goToChooseProductBundle,
            goToQuickAdd,
            goToRestockNotification,
            addToBasketViewUtil,
            onNumberPickerClicked
        ) as @Composable () -> Unit)()
    }
}
