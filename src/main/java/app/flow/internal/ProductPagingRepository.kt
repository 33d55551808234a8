package app.flow.internal

import app.network.VennEndpoint
import app.productcard.CategoryOpen
import app.result.AuthEventSuccess
import com.dorravex.model.api.product.Product
import config.Resettable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import product.BestSellersQuery

/**
 * The products the app has loaded from the platform server, kept in memory by id so that screens
 * and analytics can look them up without another request; a category's first page is kept by its
 * id. Changing the store or language resets it.
 */
class ProductPagingRepository(
    val vennEndpoint: VennEndpoint,
) : Resettable {

    private val products = LinkedHashMap<String, Product>()
    private val categoryProducts = HashMap<String, List<Product>>()

    /** The cached products that [predicate] accepts, in the order they were loaded. */
    fun getCachedProducts(predicate: (Product) -> Boolean): List<Product> =
        synchronized(products) { products.values.filter(predicate) }

    fun addProducts(loaded: List<Product>) {
        synchronized(products) { loaded.forEach { products[it.id] = it } }
    }

    /** The products for [ids] in that order, from the cache where held, else from the server. */
    suspend fun getProductsByIds(ids: List<String>): List<Product> = fetchRemainingProducts(ids, PAGE_SIZE)

    /**
     * Loads the products of [ids] that the cache doesn't hold, [pageSize] ids a request, and
     * returns all of them in the order of [ids]; ids the server doesn't know are left out.
     */
    suspend fun fetchRemainingProducts(ids: List<String>, pageSize: Int): List<Product> {
        val missing = ids.distinct().filter { id -> getCachedProducts { it.id == id }.isEmpty() }
        missing.chunked(pageSize).forEach { chunk ->
            val result = vennEndpoint.api.getProductsByIds(chunk.joinToString(","), pageSize, 1)
            (result as? AuthEventSuccess<List<Product>>)?.data?.let(::addProducts)
        }
        return synchronized(products) { ids.mapNotNull { products[it] } }
    }

    /** The category's first page, loaded from the server and kept for [getCategoryProducts]. */
    fun load(key: CategoryOpen): Flow<List<Product>> = flow {
        val categoryId = key.category.id
        val loaded = vennEndpoint.categoryProductsByNumber(categoryId, PAGE_SIZE, 1).orEmpty()
        addProducts(loaded)
        synchronized(products) { categoryProducts[categoryId] = loaded }
        emit(loaded)
    }

    /** The first page of the best-selling products, kept in the cache like any loaded product. */
    fun getProducts(query: BestSellersQuery): Flow<List<Product>> = flow {
        val loaded = vennEndpoint.searchProducts(query.QUERY, query.PAGE_SIZE, 1, emptyMap(), query.sortBy).orEmpty()
        addProducts(loaded)
        emit(loaded)
    }

    /** The products last loaded for the category [categoryId]; empty before its first load. */
    fun getCategoryProducts(categoryId: String): List<Product> =
        synchronized(products) { categoryProducts[categoryId].orEmpty() }

    /** Loads the product [productId] again and replaces the cached copy; null refreshes nothing. */
    suspend fun refresh(productId: String?) {
        if (productId == null) return
        val result = vennEndpoint.fetchProductResponse(productId)
        (result as? AuthEventSuccess<Product>)?.data?.let { addProducts(listOf(it)) }
    }

    override fun reset() {
        synchronized(products) {
            products.clear()
            categoryProducts.clear()
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
