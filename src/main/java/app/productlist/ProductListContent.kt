package app.productlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.basket2.AddToBasketResultHandler
import androidx.paging.compose.LazyPagingItems
import app.productcard.ProductListFragmentOptions
import app.productlist2.EditorialHeader
import app.productlist2.FeaturedMedia
import app.productlist2.FilterSortBar
import app.ui.productgrid.ProductListScaffold
import config.ButtonLinker
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.shared.product.ProductState

/**
 * Builds the product list screen body as a composable function value, so it can be passed wherever
 * a Compose slot of type (PaddingValues) -> Unit is expected.
 */
class ProductListContent(
    private val viewState: ViewState,
    private val onSortClicked: (FragmentNavigation.ProductList) -> Unit,
    private val fragmentOptions: ProductListFragmentOptions,
    private val viewModel: ProductListViewModel,
    private val onFilterClicked: (FragmentNavigation.GoToFilter, FragmentNavigation.FilterScreenTag) -> Unit,
    private val onProductPageChanged: (FragmentNavigation.GoToSort, FragmentNavigation.SortScreenTag) -> Unit,
    private val filterBarState: LazyPagingItems<Any>,
    private val onSearchClicked: (ProductDetailsBundle) -> Unit,
    private val goToProduct: (ProductDetailsBundle) -> Unit,
    private val goToChooseProductBundle: (ChooseProductBundle) -> Unit,
    private val goToQuickAdd: (FragmentNavigation.QuickAdd) -> Unit,
    private val addToBasketViewUtil: AddToBasketResultHandler,
    private val buttonLinker: ButtonLinker,
    private val onNumberPickerClicked: (ProductState) -> Unit,
    private val onBackClicked: () -> Unit
) : @Composable (PaddingValues) -> Unit {
    /**
     * Runs in composition, so each recomposition re-reads viewState and the current config;
     * nothing here is cached between calls.
     */
    @Composable
    override operator fun invoke(
        paddingValues: PaddingValues
    ) {
        // The scaffold's padding goes on the whole column, so the featured media, filter bar and
        // grid all sit inside the insets.
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues)
        ) {
            // Order matters: featured media, then the filter and sort bar, then the product grid,
            // top to bottom.
            FeaturedMedia(
                viewState = viewState,
                onSortClicked = onSortClicked
            )

            // Filter and sort taps are passed straight to the callbacks; the bar itself does not
            // navigate.
            FilterSortBar(
                viewState = viewState,
                fragmentOptions = fragmentOptions,
                resourceProvider = viewModel.resourceProvider,
                onFilterClicked = onFilterClicked,
                onProductPageChanged = onProductPageChanged
            )

            // Grid cards and list cards are styled from different screen configurations.
            val styles = if (fragmentOptions.initialOrientation == ProductCardOrientation.VERTICAL) {
                // Only the VERTICAL starting orientation picks grid cell styles; every other
                // orientation falls to list cell styles.
                VennStyles.getStyle(viewModel.vennConfig.getInfoConfig(), ScreenConfigurations.ProductGridCell)
            } else {
                // This branch follows the starting orientation in fragmentOptions, not
                // viewState.orientation, so switching layout later keeps the style chosen here.
                VennStyles.getStyle(viewModel.vennConfig.getInfoConfig(), ScreenConfigurations.ProductListCell)
            }

            // Product taps go either to the bundle picker or to product details, depending on the
            // destination type; add to basket is handed to the view model together with the result
            // handler.
            ProductListScaffold(
                isLoading = viewState.isLoading,
                screenOrigin = ScreenOrigin.PLP,
                filterList = filterBarState,
                media3DataSourceFactory = null,
                orientation = viewState.orientation,
                styles = styles,
                chosenCustomColumnSize = viewState.chosenCustomColumnSize,
                editorialPagination = viewState.editorialPagination,
                onSearchClick = onSearchClicked,
                onLoadMore = viewModel::onLoadMoreClicked,
                onProductVisible = { viewModel.onProductVisible(it) },
                onProductClick = { destination ->
                    when (destination) {
                        is ChooseProductBundle -> goToChooseProductBundle(destination)
                        is ProductDetailsBundle -> goToProduct(destination)
                    }
                },
                onQuickAddClick = { goToQuickAdd(it) },
                onAddToBasketClick = { product, variant ->
                    viewModel.onAddToBasketClicked(product, variant, addToBasketViewUtil, goToChooseProductBundle)
                },
                header = {
                    EditorialHeader(
                        viewState = viewState,
                        buttonLinker = buttonLinker,
                        viewModel = viewModel,
                        onBackClicked = onBackClicked
                    )
                },
                onLinkClick = { link -> buttonLinker.open(link) },
                onNumberPickerClicked = onNumberPickerClicked
            )
        }
    }
}
