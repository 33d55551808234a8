package app.data.loaders

import com.dorravex.model.shared.product.ProductState
import timber.log.Timber

class SafeLoadVariationAction(private val repository: PageViewModel, private val ids: List<String>, private val product: ProductState) {
    suspend operator fun invoke() {
        // Custom image grids go to MapResultLambda; any exception is logged at debug level and
        // swallowed.
        try {
            repository.pageService.streamCustomImageGrids(ids, product, MapResultLambda(repository))
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
