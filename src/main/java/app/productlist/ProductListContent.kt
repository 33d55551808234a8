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
import app.productlist2.RelatedCarousel
import app.productlist2.FilterSortBar
import app.ui.productgrid.ProductListScaffold
import config.ButtonLinker
import app.booking.ui.CallbackDispatcher
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.ScreenOrigin
import androidx.compose.runtime.currentComposer
import locals.LocalThemeConfig
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.shared.product.ProductState
import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/**
 * Builds the product list screen body as a composable function value, so it can be passed wherever
 * a Compose slot of type (PaddingValues) -> Unit is expected.
 */
class ProductListContent(
    private val viewState: ViewState,
    private val goToProductList: (FragmentNavigation.ProductList) -> Unit,
    private val fragmentOptions: ProductListFragmentOptions,
    private val viewModel: ProductListViewModel,
    private val goToFilter: (FragmentNavigation.GoToFilter, FragmentNavigation.FilterScreenTag) -> Unit,
    private val goToSort: (FragmentNavigation.GoToSort, FragmentNavigation.SortScreenTag) -> Unit,
    private val products: LazyPagingItems<Any>,
    private val goToProduct: (ProductDetailsBundle) -> Unit,
    private val goToChooseProductBundle: (ChooseProductBundle) -> Unit,
    private val goToQuickAdd: (FragmentNavigation.QuickAdd) -> Unit,
    private val goToRestockNotification: (FragmentNavigation.GoToConfirmRestock) -> Unit,
    private val addToBasketViewUtil: AddToBasketResultHandler,
    private val buttonLinker: ButtonLinker,
    private val onNumberPickerClicked: (ProductState) -> Unit,
    private val onBackClicked: () -> Unit
) : (Any?, Any?, Any?) -> Any? {
    // Compose's plugin gives a class that implements a composable function type no
    // invoke(Object, Object, Object) bridge, which a ComposableLambda holding it calls; this is it.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invokeComposable(content, p1, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    private val content: @Composable (PaddingValues) -> Unit = { invoke(it) }

    /**
     * Runs in composition, so each recomposition re-reads viewState and the current config;
     * nothing here is cached between calls.
     */
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        // The scaffold's padding goes on the whole column, so the related categories, filter bar and
        // grid all sit inside the insets.
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues)
        ) {
            // Order matters: related categories, then the filter and sort bar, then the product
            // grid, top to bottom.
            RelatedCarousel(
                state = viewState,
                goToProductList = { goToProductList(FragmentNavigation.ProductList(it)) }
            )

            // Filter and sort taps are passed straight to the callbacks; the bar itself does not
            // navigate.
            FilterSortBar(
                state = viewState,
                fragmentOptions = fragmentOptions,
                resourceProvider = viewModel.resourceProvider,
                goToFilter = { categoryId, _ ->
                    goToFilter(FragmentNavigation.GoToFilter(categoryId, null), FragmentNavigation.FilterScreenTag("filter"))
                },
                goToSort = { categoryId, _ ->
                    goToSort(FragmentNavigation.GoToSort(categoryId, null), FragmentNavigation.SortScreenTag("sort"))
                }
            )

            // Grid cards and list cards are styled from different screen configurations.
            val styles = if (viewState.orientation == ProductCardOrientation.VERTICAL) {
                // Only the VERTICAL current orientation picks grid cell styles; every other
                // orientation falls to list cell styles.
                VennStyles.getStyle(viewModel.vennConfig.getInfoConfig(), ScreenConfigurations.ProductGridCell)
            } else {
                // This branch follows viewState.orientation, so switching layout later
                // changes the style chosen here.
                VennStyles.getStyle(viewModel.vennConfig.getInfoConfig(), ScreenConfigurations.ProductListCell)
            }
            // The grid takes the chosen column size (else the options' column count), the list
            // its theme's column count; cells and row spacing come from the grid or list theme.
            val listTheme = LocalThemeConfig.current.productListTheme
            val isGrid = viewState.orientation == ProductCardOrientation.VERTICAL

            // Product taps go either to the bundle picker or to product details, depending on
            // whether the product has bundle products; the basket button opens quick add, and a
            // quantity change adds a single-variation product (the result shown through the result
            // handler) and opens quick add otherwise.
            ProductListScaffold(
                screenOrigin = ScreenOrigin.PLP,
                products = products,
                columns = if (isGrid) viewState.chosenCustomColumnSize?.columns ?: fragmentOptions.columnCount
                    else listTheme?.listTheme?.columnCount ?: 1,
                rowSpacing = (if (isGrid) listTheme?.gridTheme?.cellSpacing else listTheme?.listTheme?.cellSpacing) ?: 0,
                orientation = viewState.orientation,
                styles = styles,
                cellTheme = if (isGrid) listTheme?.gridTheme?.cell else listTheme?.listTheme?.cell,
                cellOptions = viewModel.vennConfig.getInfoConfig().productCellOptionsConfiguration.plp,
                chosenCustomColumnSize = viewState.chosenCustomColumnSize,
                editorialPagination = viewState.editorialPagination,
                onLoadMore = viewModel::onLoadMoreClicked,
                onProductClick = { product ->
                    if (product.hasBundleProducts == true) goToChooseProductBundle(ChooseProductBundle(product.id))
                    else goToProduct(ProductDetailsBundle(product.id))
                },
                onWishlistClick = { CallbackDispatcher(viewModel, 4)(it) },
                onBasketClick = { goToQuickAdd(FragmentNavigation.QuickAdd(it.id)) },
                onRestockClick = { goToRestockNotification(FragmentNavigation.GoToConfirmRestock(it.id)) },
                onQuantityUpdated = ProductListLambda(viewModel, addToBasketViewUtil) { goToQuickAdd(FragmentNavigation.QuickAdd(it)) },
                onLinkClick = { buttonLinker.handleLink(it) },
                onNumberPickerClicked = onNumberPickerClicked,
                // The editorial or search header and the featured media, above the products.
                header = { ComposableContentLambda(viewState, buttonLinker, viewModel, onBackClicked, 0)(currentComposer, 0) }
            )
        }
    }
}
