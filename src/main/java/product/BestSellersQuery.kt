package product

import com.dorravex.model.api.filter.KnownSortOrderId

/**
 * The store's best-selling products (the basket upsell's BEST_SELLERS recommendation): a product
 * search with no words and no filters, most popular first, one page of [PAGE_SIZE].
 */
object BestSellersQuery {
    const val QUERY = ""
    const val PAGE_SIZE = 20
    val sortBy: String = KnownSortOrderId.MOST_POPULAR.value
}
