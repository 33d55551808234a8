/*
 * Fetches products for the given ids and emits them; each element must be a String, or the cast
 * throws.
 */
package app.storefront

import kotlinx.coroutines.flow.FlowCollector
import app.flow.internal.ProductPagingRepository

suspend fun FlowCollector<Any?>.fetchProductList(
    repository: ProductPagingRepository,
    products: ArrayList<*>
) {
    val result = repository.getProductsByIds(products.map { it as String })
    emit(result)
}
