package app.data.loaders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

/**
 * Initial fetch: blogs, then products.
 * Collects blogs first into [ProductStateHandler], then products into [SecondaryEventCollector].
 */
internal class ProductPageLoader(
    private val viewModel: PageViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The two loads run one after the other: products are requested only after the blog flow
     * completes.
     */
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // collectLatest cancels handling of an earlier blog value when a newer one arrives, so
        // only the last value is guaranteed to finish.
        viewModel.layoutDataLoader.pageRepository.loadBlogs()
            .flowOn(Dispatchers.IO)
            .collectLatest(ProductStateHandler(viewModel))

        viewModel.layoutDataLoader.pageRepository.loadProducts()
            .flowOn(Dispatchers.IO)
            .collectLatest(SecondaryEventCollector(viewModel, null) as suspend (Any?) -> Unit)
    }
}
