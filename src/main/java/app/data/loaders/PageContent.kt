package app.data.loaders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.call
import com.dorravex.model.shared.product.ProductState
import loading.LoadingIndicator
import locals.LocalThemeConfig
import pages.PageModule

/**
 * The body of ProductListScreenContent's page variant (kind 0), drawn in the scaffold's content
 * padding: a loading indicator until the page is in, then the page's modules top to bottom
 * (pages.PageModule, from the page's data). The callbacks keep the order and names of
 * ProductPageContent's: a product card goes to the cart and then the share action, quick add to the
 * cart action, a link or an Instagram post to the link action, a category to the banner action,
 * a restock button to the price alert.
 */
class PageContent(
    private val state: State<com.dorravex.model.shared.PageContent>,
    private val viewModel: PageViewModel,
    private val onVariantChange: (Any?) -> Unit,
    private val onCartAction: (Any?) -> Unit,
    private val onShareAction: (Any?) -> Unit,
    private val onProductOpen: Function4<Any?, Any?, Any?, Any?, Any?>,
    private val onSortChange: (Any?) -> Unit,
    private val onFilterChange: Function4<Any?, Any?, Any?, Any?, Any?>,
    private val onBannerClick: (Any?) -> Unit,
    private val onReviewAction: () -> Unit,
    private val onPageReload: (Any?) -> Unit,
    private val onRetry: (Any?) -> Unit,
    private val onLinkClick: (Any?) -> Unit,
    private val onPriceAlert: (Any?) -> Unit,
    private val onFooterClick: (Any?) -> Unit,
    private val onBack: (Any?) -> Unit,
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(paddingValue: PaddingValues, composer: Composer, changed: Int) {
        val page = state.value
        // The page's products: its own, its similar ones and every recommended list.
        val findProduct = { id: String ->
            (listOfNotNull(page.displayData.productState) + page.displayData.similarProducts +
                page.displayData.recommendedListState.values.flatten()).firstOrNull { it.id == id }
        }
        composer.call {
            if (page.isLoading) {
                Box(Modifier.fillMaxSize().padding(paddingValue), contentAlignment = Alignment.Center) {
                    LoadingIndicator(color = LocalThemeConfig.current.loadingIndicatorColor.color)
                }
            } else {
                Column(Modifier.padding(paddingValue).verticalScroll(rememberScrollState())) {
                    page.moduleList.forEach { module ->
                        PageModule(
                            module,
                            page.displayData,
                            { link -> onLinkClick(link) },
                            { id -> onBannerClick(id) },
                            { url -> onLinkClick(url) },
                            { id -> findProduct(id)?.let { onCartAction(it); onShareAction(it) } },
                            { id -> findProduct(id)?.let { onCartAction(it) } },
                            { id -> onPriceAlert(id) },
                            { product -> (product as? ProductState)?.let { onCartAction(it); onShareAction(it) } },
                            0,
                            viewModel.accountStateHolder,
                            viewModel.priceCurrencyHandler,
                            viewModel.priceFormatter,
                        )
                    }
                }
            }
        }
    }
}
