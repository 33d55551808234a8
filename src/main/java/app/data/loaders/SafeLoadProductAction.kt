package app.data.loaders

import com.dorravex.model.shared.product.ProductState
import timber.log.Timber

class SafeLoadProductAction(private val repository: PageViewModel, private val ids: List<String>, private val product: ProductState) {
    suspend operator fun invoke() {
        // Image carousel results go to ProductMapLoadedLambda; any exception from the stream is
        // logged and swallowed.
        try {
            repository.layoutDataLoader.streamImageCarousels(ids, product, ProductMapLoadedLambda(repository))
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
