package app.loader

import W3.N0_2
import W3.O0_2
import W3.P0_2
import W3.Q0_2
import W3.S0_2
import W3.T0_2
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
) : S0_2() {

    /**
     * Any exception, including IOException, is returned as O0_2 instead of being thrown to the
     * caller.
     */
    override suspend fun load(params: N0_2): Q0_2 =
        try {
            withContext(Dispatchers.IO) {
                // A missing key falls back to "", the same value getRefreshKey returns, so a first
                // load and a refresh ask for the same page.
                val cursor = params.a() as String? ?: ""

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
                P0_2(
                    blogPosts,
                    null, // No previous page required
                    nextCursor, // Next page cursor for forward pagination
                )
            }
        } catch (e: IOException) {
            O0_2(e)
        } catch (e: Exception) {
            O0_2(e)
        }

    override fun getRefreshKey(state: T0_2): String? {
        // Always refresh from the beginning for cursor-based pagination
        return ""
    }
}
