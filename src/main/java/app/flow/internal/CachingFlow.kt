package app.flow.internal

import com.dorravex.model.api.product.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The product looked up from the server, as a flow that caches each product it hands on
 * (CachingFlowCollector; [variant] 0 for a look-up by id, 1 by handle).
 */
class CachingFlow(
    private val upstream: Flow<Result<Product>>,
    private val repository: ProductLookup,
    private val variant: Int,
) : Flow<Result<Product>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Result<Product>>) {
        upstream.collect(CachingFlowCollector(collector as FlowCollector<Any?>, repository, variant))
    }
}
