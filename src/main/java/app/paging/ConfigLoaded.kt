package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dorravex.model.api.product.Product
import config.VennConfig
import kotlinx.coroutines.coroutineScope

/**
 * The paging source of one [PagingRequest]: fetches each page through the request's
 * PagedProductsRepository, keeps the loaded products in the product cache and the pages loaded so
 * far; [PageLoadCoroutine] turns them into the next key.
 */
class ConfigLoaded(private val request: PagingRequest) : PagingSource<PagingKey, Product>() {
    var loadSize = 0

    /** The key of the page being loaded; the first page is page 1, or the empty cursor with filters V2. */
    var pageKey: PagingKey =
        if (request.config.infoConfig.useFiltersV2 == true) CursorPagingKey("") else NumberPagingKey(1)

    val endPoint: PagedProductsRepository get() = request.pagedProductsHelpers
    val config: VennConfig get() = request.config
    val pageCursor get() = request.searchCounts

    private val pages = mutableListOf<ProductPage>()

    suspend fun loadPage(endPoint: PagedProductsRepository, config: VennConfig, key: PagingKey?): FilterOptionPages {
        val pagingKey = key ?: pageKey
        pageKey = pagingKey
        val result = endPoint.fetchPagedProducts(request.key, pagingKey, request.appliedFilters)
        request.productsRepository.addProducts(result.products)
        pages += ProductPage(pagingKey, result.products, result.nextCursor)
        return FilterOptionPages(request.appliedFilters, pages.toList(), result.searchTotalProducts)
    }

    override suspend fun load(params: LoadParams<PagingKey>): LoadResult<PagingKey, Product> =
        coroutineScope { PageLoadCoroutine(this@ConfigLoaded, params)(this) }

    override fun getRefreshKey(state: PagingState<PagingKey, Product>): PagingKey? = null
}
