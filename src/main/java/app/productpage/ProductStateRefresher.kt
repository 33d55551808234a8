/*
 * Asks the page service for review cards for one product, passing the current UI-state modules,
 * the product URL and id, and a callback that collects the result flow. On any exception the
 * review modules are removed with null and the error is logged.
 */
package app.productpage

import com.dorravex.model.shared.product.ProductState
import timber.log.Timber

internal class ProductStateRefresher(
        private val viewModel: ProductPageViewModel,
        private val productState: ProductState
) {
    suspend operator fun invoke() {
        try {
            // This reads a snapshot of the modules taken at call time.
            val currency = viewModel.uiState.value.modules

            val productUrl = productState.productUrl
            val productId = productState.id

            viewModel.pageService.fetchReviewCards(
                    currency,
                    productUrl,
                    productId,
                    { ProductFlowCollector(viewModel)(it) }
            )
        } catch (e: Exception) {
            viewModel.removeReviewModules(null)
            Timber.d(e)
        }
    }
}
