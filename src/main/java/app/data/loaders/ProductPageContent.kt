/*
 * Draws the product page as one vertically scrolling column. While pageState reports loading, the
 * column holds only a centered progress indicator. Otherwise it draws one PageModule per module
 * config. Each module gets the current display data, the user input data, the customer and the
 * view model's event and price helpers. Reading pageState.value during composition makes any state
 * change recompose the whole list.
 */
package app.data.loaders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dorravex.model.shared.PageContent
import com.dorravex.model.shared.product.ProductState
import app.callbacks.ModuleCallback
import app.modules.PageModule
import app.theme.LocalThemeConfig
import app.ui.LoadingIndicator

/**
 * Several parameters are only forwarded. onVariantChange feeds both onClickVariant and
 * onVariantSelected. Many of the module's other callbacks are local no-ops.
 */
@Composable
internal fun ProductPageContent(
    pageState: MutableState<PageContent>,
    viewModel: PageViewModel,
    onVariantChange: (ProductState) -> Unit,
    onCartAction: (ProductState) -> Unit,
    onShareAction: (ProductState) -> Unit,
    onProductOpen: ModuleCallback,
    onSortChange: (String) -> Unit,
    onFilterChange: ModuleCallback,
    onBannerClick: (String) -> Unit,
    onReviewAction: () -> Unit,
    onPageReload: (PageViewModel) -> Unit,
    onRetry: (String) -> Unit,
    onLinkClick: (String) -> Unit,
    onPriceAlert: (String) -> Unit,
    onFooterClick: (String) -> Unit,
    onBack: (String) -> Unit,
    paddingValue: PaddingValues
) {
    // Padding is applied before verticalScroll, so the padding stays fixed outside the scrolled
    // content.
    Column(
        modifier = Modifier
            .padding(paddingValue)
            .verticalScroll(rememberScrollState())
    ) {
        if (pageState.value.isLoading) {
            // Inside verticalScroll the height constraint is unbounded, so fillMaxSize can only
            // fill the width here. The indicator is centered horizontally within its own height.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValue),
                contentAlignment = Alignment.Center
            ) {
                // The indicator color comes from the theme composition local, so it follows
                // whichever theme config is provided above this composable.
                LoadingIndicator(color = LocalThemeConfig.current.loadingIndicatorColor.color)
            }
        } else {
            val moduleList = pageState.value.moduleList
            // The remember calls inside the loop hold separate slots for each position, so every
            // module gets its own lambda instances.
            moduleList.forEach { module ->
                val pageData = pageState.value.displayData
                val userPageData = pageState.value.userPageInputData
                // getCustomer is not remembered, so it runs for every module on every
                // recomposition.
                val customer = viewModel.userPreferences.getCustomer()
                // Remembering the bound method reference on viewModel keeps the same instance
                // across recompositions, which lets PageModule skip when nothing else changes.
                val onClickAddToWishList = remember(viewModel) {
                    viewModel::onAddToWishlistClicked
                }
                // The order is fixed: onCartAction runs before onShareAction for the same product.
                val onClickProduct: (ProductState) -> Unit = remember(onCartAction, onShareAction) {
                    { product ->
                        onCartAction(product)
                        onShareAction(product)
                    }
                }
                val onClickAddToCart: (ProductState) -> Unit = remember(onCartAction) {
                    { product -> onCartAction(product) }
                }
                // The new quantity is discarded. Only the product reaches onCartAction and then
                // onShareAction, as with onClickProduct.
                val onQuantityChange: (ProductState, Int) -> Unit = remember(onCartAction, onShareAction) {
                    { product, _ ->
                        onCartAction(product)
                        onShareAction(product)
                    }
                }
                // A no-op remembered with no keys, so it stays the same instance for the life of
                // this slot.
                val onItemImpression: (Any?) -> Unit = remember { { } }
                val onItemPositionChange: (Any?, Any?) -> Unit = remember { { _, _ -> } }
                val onFooterAction: (String) -> Unit = remember(onFooterClick) {
                    { value -> onFooterClick(value) }
                }
                // These remembered no-ops mean scroll-to-top, load-more and refresh do nothing on
                // this page.
                val onScrollToTop: () -> Unit = remember { {} }
                val onLoadMore: () -> Unit = remember { {} }
                val onRefresh: () -> Unit = remember { {} }
                // Tab, option, search and form-field events from the module are also ignored here.
                val onTabSelected: (Any?) -> Unit = remember { { } }
                val onOptionSelected: (Any?) -> Unit = remember { { } }
                val onSearch: (Any?) -> Unit = remember { { } }
                val onFormFieldChange: (Any?, Any?) -> Unit = remember { { _, _ -> } }
                PageModule(
                    moduleConfig = module,
                    pageData = pageData,
                    userPageInputData = userPageData,
                    onSecondaryEvent = viewModel.secondaryEventCollector,
                    priceCurrencyHandler = viewModel.priceCurrencyHandler,
                    priceFormatter = viewModel.priceFormatter,
                    customer = customer,
                    onClickVariant = onVariantChange,
                    onClickProduct = onClickProduct,
                    onClickAddToWishList = onClickAddToWishList,
                    onClickAddToCart = onClickAddToCart,
                    onQuantityChange = onQuantityChange,
                    onProductOpen = onProductOpen,
                    onSortChange = onSortChange,
                    onFilterChange = onFilterChange,
                    onItemImpression = onItemImpression,
                    onBannerClick = onBannerClick,
                    onItemPositionChange = onItemPositionChange,
                    onReviewAction = onReviewAction,
                    onPageReload = onPageReload,
                    onRetry = onRetry,
                    onLinkClick = onLinkClick,
                    onPriceAlert = onPriceAlert,
                    onFooterAction = onFooterAction,
                    onScrollToTop = onScrollToTop,
                    onLoadMore = onLoadMore,
                    onRefresh = onRefresh,
                    onTabSelected = onTabSelected,
                    onVariantSelected = onVariantChange,
                    onOptionSelected = onOptionSelected,
                    onSearch = onSearch,
                    onFormFieldChange = onFormFieldChange,
                    onBack = onBack
                )
            }
        }
    }
}
