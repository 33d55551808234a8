/*
 * Streams custom image grids for the current modules and given product, appending each result to
 * customImageGridList through updatePageData; exceptions are logged, not rethrown.
 */
package app.productpage

import com.dorravex.model.shared.product.ProductState
import timber.log.Timber

internal class ProductStateUpdateContinuation(private val owner: ProductPageViewModel, private val productState: ProductState) {
    suspend operator fun invoke() {
        try {
            owner.pageService.streamCustomImageGrids(owner.uiState.value.modules, productState) {
                owner.updatePageData { data -> data.copy(customImageGridList = data.customImageGridList + it) }
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
