/*
 * Maps basket items to their product ids and asks the repository for the remaining products among
 * them, twenty per page, returning its result untyped.
 */
package app.storefront

import kotlinx.coroutines.CoroutineScope
import app.flow.internal.ProductPagingRepository
import com.dorravex.model.api.BasketItem

suspend fun CoroutineScope.fetchBasketProductIds(
    repository: ProductPagingRepository,
    basketItems: List<BasketItem>
): Any? {
    val productsRepository = repository
    val productIds =
        basketItems.map { it.productId }
    val pageSize = 20
    return productsRepository.fetchRemainingProducts(
        productIds,
        pageSize
    )
}
