package app.paging

import com.dorravex.model.api.product.Product

/**
 * One loaded page together with the key that fetched it.
 */
data class ProductPage(
    val key: PagingKey,
    val products: List<Product>,
    val nextPageCursor: String? // can be null or maybe empty if no more pages
)
