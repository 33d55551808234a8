/*
 * Searches the repository's cached products with an id matcher and emits the first match, or null
 * when nothing matches.
 */
package app.storefront

import kotlinx.coroutines.flow.FlowCollector
import app.flow.internal.ProductPagingRepository
import app.productpage.ProductStringMatcher
import com.dorravex.model.api.product.Product

suspend fun FlowCollector<Any?>.findProductById(
    repository: ProductPagingRepository,
    productId: String
) {
    // The second argument selects the matcher's variant
    val productStringMatcher = ProductStringMatcher(
        productId,
        7
    )
    // Casts the matcher's result to Boolean and the match to Product?, so other types throw.
    val product =
        repository.getCachedProducts { productStringMatcher(it) as Boolean }.firstOrNull() as Product?
    emit(product)
}
