/*
 * Fetches review cards for a product by its URL and id and collects the returned results through
 * PageFlowCollectLambda.
 */
package app.data.loaders

import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductState
import timber.log.Timber

class SafeLoadProductUrlAction(private val repository: PageViewModel, private val ids: List<ModuleConfig>, private val product: ProductState) {
    suspend operator fun invoke() {
        try {
            // Unlike the other loaders, this one needs a non-null product, since its URL and id
            // are read before the call.
            repository.layoutDataLoader.fetchReviewCards(ids, product.productUrl, product.id, PageFlowCollectLambda(repository))
        } catch (e: Exception) {
            // on failure the review modules are dropped before logging
            repository.removeReviewModules(null)
            // Removal comes first, so the review modules are gone even when debug logging outputs
            // nothing.
            Timber.d(e)
        }
    }
}
