/*
 * Runs one Paging load against the shared ConfigLoaded object. It stores the requested load size
 * there, fetches pages through loadPage, and publishes the search total into pageCursor. It then
 * turns the last ProductPage into a LoadResult whose next key depends on which PagingKey subtype
 * viewModel.pageKey holds.
 */
package app.paging

import androidx.paging.PagingSource.LoadParams as PagingLoadParams
import androidx.paging.PagingSource.LoadResult
import com.dorravex.model.api.product.Product
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class PageLoadCoroutine(
    private val viewModel: ConfigLoaded,
    val request: PagingLoadParams<PagingKey>
) {
    suspend operator fun invoke(scope: CoroutineScope): LoadResult<PagingKey, Product> {
        viewModel.loadSize = request.loadSize
        Timber.d("PRODUCT PAGE - LOADING WITH PAGE KEY ${request.key}")
        val page = viewModel.loadPage(viewModel.endPoint, viewModel.config, request.key)
        // A null page publishes "0" as the total.
        viewModel.pageCursor.value = page?.searchTotalProducts ?: "0"
        Timber.i("PRODUCT PAGE - PRODUCTS: ${page?.pages?.lastOrNull()?.products?.size}")


        page?.pages?.lastOrNull()?.let { result ->
            if (result.products.size > 10) {
                val nextPageCursor = page?.pages?.lastOrNull()?.nextPageCursor?.let {
                    it.ifBlank { null }
                }
                // A NumberPagingKey is incremented and written back to viewModel.pageKey, so 3
                // becomes 4. A cursor key stops when the server cursor is blank or repeats the
                // current one, which prevents reloading the same page. Any other key type tries to
                // parse the cursor as a page number.
                val nextPageKey = when (val currentKey = viewModel.pageKey){
                    is NumberPagingKey -> NumberPagingKey(currentKey.value+1).also { viewModel.pageKey = it }
                    is CursorPagingKey -> {
                        if (nextPageCursor.isNullOrEmpty() || currentKey.value == nextPageCursor)
                            null
                        else
                            CursorPagingKey(nextPageCursor!!)
                    }

                    else -> {
                        nextPageCursor?.toIntOrNull()?.let { NumberPagingKey(it) }
                    }
                }

                Timber.d("PRODUCT PAGE - NEXT PAGE KEY $nextPageKey")
                val pageItems = mutableListOf<Product>()
                page?.pages?.forEach {
                    pageItems.addAll(it.products)
                }
                // Products from every loaded page are flattened in order, and prevKey is always
                // null, so loading only moves forward.
                return LoadResult.Page(pageItems, null, nextPageKey)
            } else {
                val pageItems = mutableListOf<Product>()
                page?.pages?.forEach {
                    pageItems.addAll(it.products)
                }
                return LoadResult.Page(pageItems, null, null)
            }
        }
        // Reached when the page is null or contains no pages.
        return LoadResult.Error(Exception("No products found"))
    }
}
