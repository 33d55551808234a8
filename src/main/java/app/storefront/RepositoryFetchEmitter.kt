/*
 * Runs the basket product fetch inside a coroutine scope, which waits for any work it starts, then
 * emits the result.
 */
package app.storefront

import kotlinx.coroutines.flow.FlowCollector
import app.flow.internal.ProductPagingRepository
import com.dorravex.model.api.BasketItem
import kotlinx.coroutines.coroutineScope

suspend fun FlowCollector<Any?>.emitRepositoryFetch(
    repository: ProductPagingRepository,
    basketItems: List<*>
) {
    // Unchecked cast: a wrong element type fails only when its productId is read.
    @Suppress("UNCHECKED_CAST")
    val result = coroutineScope { fetchBasketProductIds(repository, basketItems as List<BasketItem>) }
    emit(result)
}
