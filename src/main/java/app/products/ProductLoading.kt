package app.products

import app.flow.internal.ProductPagingRepository
import com.dorravex.model.api.product.Product

/** Loads products by id through the product cache. */
object ProductLoading {
    /** The products of [ids] in that order (cached ones from the cache, the rest from the server). */
    suspend fun loadByIds(repository: ProductPagingRepository, ids: List<String>): List<Product> =
        repository.getProductsByIds(ids)
}
