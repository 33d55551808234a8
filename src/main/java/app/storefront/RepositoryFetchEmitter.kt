package app.storefront

import kotlinx.coroutines.flow.FlowCollector
import app.flow.internal.ProductPagingRepository
import app.util.StringResources

suspend fun FlowCollector<Any?>.emitRepositoryFetch(
    repository: ProductPagingRepository,
    basketItems: List<*>
) {
    // The fetch suspends before emit, so collectors see only the finished result.
    val result = StringResources.fetchProducts(repository, basketItems)
    emit(result)
}
