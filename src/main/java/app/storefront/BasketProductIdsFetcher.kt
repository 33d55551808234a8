package app.storefront

import kotlinx.coroutines.CoroutineScope
import app.flow.internal.ProductPagingRepository
import app.text.identity.RepositoryHolder
import com.dorravex.model.api.BasketItem

suspend fun CoroutineScope.fetchBasketProductIds(
    repository: RepositoryHolder,
    basketItems: List<BasketItem>
): Any? {
    // Unchecked cast; throws ClassCastException if the holder wraps another repository type.
    val productsRepository = repository.repository as ProductPagingRepository
    val productIds =
        basketItems.map { it.productId }
    // Fixed page size; twenty ids are requested per page of remaining products.
    val pageSize = 20
    return productsRepository.fetchRemainingProducts(
        productIds,
        pageSize
    )
}
