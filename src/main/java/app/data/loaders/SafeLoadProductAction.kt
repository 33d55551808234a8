/*
 * Streams image carousel data for the given modules and optional product into
 * ProductMapLoadedLambda, which receives maps of image configs keyed by string; failures are
 * logged at debug level, not rethrown.
 */
package app.data.loaders

import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.vlayout.VImageCarouselImageConfig
import timber.log.Timber

class SafeLoadProductAction(private val repository: PageViewModel, private val ids: List<ModuleConfig>, private val product: ProductState?) {
    suspend operator fun invoke() {
        try {
            // The cast adapts the handler to the map-typed callback the loader expects; a null
            // product is passed through unchanged.
            repository.layoutDataLoader.streamImageCarousels(ids, product, ProductMapLoadedLambda(repository, null) as suspend (Map<String, List<VImageCarouselImageConfig>>) -> Unit)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
