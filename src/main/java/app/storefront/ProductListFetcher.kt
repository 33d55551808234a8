package app.storefront

import kotlinx.coroutines.flow.FlowCollector
import app.flow.internal.ProductPagingRepository
import app.util.StringResources

suspend fun FlowCollector<Any?>.fetchProductList(
    repository: ProductPagingRepository,
    products: ArrayList<*>
) {
    // The fetch suspends before emit, so collectors see only the finished result.
    val result = StringResources.fetchProducts(repository, products)
    emit(result)
}
