package app.flow.internal

import app.network.VennEndpoint
import app.result.AuthEventSuccess
import com.dorravex.model.api.product.Product

/**
 * The products of the page of [ids] that starts at [offset] and holds at most [limit] ids, in one
 * request; no products for an empty page, null when the call fails.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun VennEndpoint.fetchPageProducts(ids: List<Any?>, offset: Int, limit: Int): List<Product>? {
    val page = ids.drop(offset).take(limit).mapNotNull { it?.toString() }
    if (page.isEmpty()) return emptyList()
    return (api.getProductsByIds(page.joinToString(","), limit, 1) as? AuthEventSuccess<List<Product>>)?.data
}
