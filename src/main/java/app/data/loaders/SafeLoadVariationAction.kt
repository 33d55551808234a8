/*
 * Streams custom image grid items for the given modules and optional product into MapResultLambda,
 * logging any Exception at debug level instead of rethrowing it.
 */
package app.data.loaders

import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.vlayout.VCustomImageGridItem
import timber.log.Timber

class SafeLoadVariationAction(private val repository: PageViewModel, private val ids: List<ModuleConfig>, private val product: ProductState?) {
    suspend operator fun invoke() {
        try {
            // The handler is cast to the map callback type; a null product is passed through
            // unchanged.
            repository.layoutDataLoader.streamCustomImageGrids(ids, product, MapResultLambda(repository, null) as suspend (Map<String, List<VCustomImageGridItem>>) -> Unit)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
