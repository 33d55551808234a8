package app.productpage

import com.dorravex.model.shared.product.ProductState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Suspend lambda taking a locale and a flow; each call collects its own flow.
 */
internal class ProductCtaLambda(
    private val viewModel: ProductPageViewModel,
    private val productState: ProductState
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(locale: String?, flow: Flow<*>?) {
        // collectLatest cancels the running WishlistProductsCollector whenever the flow emits
        // again.
        flow!!.collectLatest(WishlistProductsCollector(viewModel, locale, productState, null) as suspend (Any?) -> Unit)
    }
}
