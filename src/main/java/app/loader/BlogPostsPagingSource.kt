package app.loader

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.api.blog.SortOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.flow.BlogsRepository
import java.io.IOException

/**
 * PagingSource for loading blog posts with cursor-based pagination.
 *
 * The nextCursor from the API response is used as the key for the next page.
 */
class BlogPostsPagingSource(
    private val blogsRepository: BlogsRepository,
    private val blogId: String?,
    private val tag: String,
    private val sortOrder: SortOrder,
) : PagingSource<String, BlogPost>() {

    /**
     * Any exception, including IOException, is returned as LoadResult.Error instead of being thrown to the
     * caller.
     */
    override suspend fun load(params: LoadParams<String>): LoadResult<String, BlogPost> =
        try {
            withContext(Dispatchers.IO) {
                // A missing key falls back to "", the same value getRefreshKey returns, so a first
                // load and a refresh ask for the same page.
                val cursor = params.key ?: ""

                val response =
                    blogsRepository.getBlogPosts(
                        blogId,
                        tag,
                        sortOrder,
                        cursor,
                    )

                // A null response or missing data gives an empty page instead of an error.
                val blogPosts = response?.data?.blogPosts ?: emptyList()
                // This cursor is passed on unchanged as the next key, even when null.
                val nextCursor = response?.data?.nextCursor

                // Return the blog posts list and use nextCursor as the next key
                LoadResult.Page(
                    blogPosts,
                    null, // No previous page required
                    nextCursor, // Next page cursor for forward pagination
                )
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }

    override fun getRefreshKey(state: PagingState<String, BlogPost>): String? {
        // Always refresh from the beginning for cursor-based pagination
        return ""
    }
}
