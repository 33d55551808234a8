/*
 * Loads numbered pages of Instagram posts for one username and type from the repository on the IO
 * dispatcher, starting at page 0.
 */
package app.fragment

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.coroutines.InstagramPostRepository
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import shoppable.ShoppableInstagramPost

class ShopableInstagramPagingSource(
    private val shopableInstagramRepository: InstagramPostRepository,
    private val username: String,
    private val type: String,
) : PagingSource<Int, ShoppableInstagramPost>() {

    /**
     * Refresh always restarts from page 0, whatever the current scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, ShoppableInstagramPost>): Int? = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ShoppableInstagramPost> {
        // Any exception, whether I/O or other, becomes LoadResult.Error, which Paging reports in
        // its load state instead of letting it propagate.
        return try {
            withContext(Dispatchers.IO) {
                // A null key, as on the first load, means page 0.
                val page = params.key ?: 0
                val posts = shopableInstagramRepository.loadPosts(page, username, type)
                // There is never a previous key, and the next key is page+1. An empty or missing page
                // ends paging.
                LoadResult.Page(posts ?: emptyList(), null, if (posts.isNullOrEmpty()) null else page + 1)
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
