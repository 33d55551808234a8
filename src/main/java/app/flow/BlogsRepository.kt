package app.flow

import app.result.AuthEventSuccess
import app.result.LoadResult
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.api.blog.BlogPostList
import com.dorravex.model.api.blog.SortOrder
import com.dorravex.model.config.BlogCategoryTags
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The store's blog posts from the platform server: pages of posts by blog and tag, and single
 * posts. A failed call gives null.
 */
class BlogsRepository(private val api: BlogApi) {

    /** One page of a blog's posts with [tag] (any tag when empty), from [cursor] (the first page when empty). */
    suspend fun getBlogPosts(blogId: String?, tag: String, sortOrder: SortOrder, cursor: String): BlogPostList? =
        api.getBlogPosts(blogId, tag.ifEmpty { null }, sortOrder.param(), cursor.ifEmpty { null }).dataOrNull()

    /** The first page of the posts of all blogs. */
    suspend fun fetchBlogPosts(sortOrder: SortOrder): BlogPostList? =
        api.getBlogPosts(null, null, sortOrder.param(), null).dataOrNull()

    /** The newest (or oldest) [pageSize] posts of all blogs; null when the call fails. */
    fun getBlogPosts(pageSize: Int, sortOrder: SortOrder): Flow<List<BlogPost>?> = flow {
        emit(api.getBlogPosts(null, null, sortOrder.param(), null, pageSize).dataOrNull()?.data?.blogPosts)
    }

    /** The store's blogs as blog categories, once; null when the call fails. */
    fun observeCategoriesStream(): Flow<List<BlogCategoryTags>?> = flow { emit(api.getBlogCategories().dataOrNull()) }

    suspend fun getBlogPost(blogId: String, postId: String): BlogPost? = api.getBlogPost(blogId, postId).dataOrNull()

    /** The posts already loaded, by id. */
    val cache = HashMap<String, BlogPost>()

    /** The post [id] among the newest posts of all blogs (kept in [cache]); null when it isn't there. */
    suspend fun getPost(id: String): BlogPost? =
        fetchBlogPosts(SortOrder.DESC)?.data?.blogPosts.orEmpty()
            .onEach { post -> post.id?.let { cache[it] = post } }
            .firstOrNull { it.id == id }

    /**
     * The newest [pageSize] posts of all blogs (all of the first page when [pageSize] is 0), kept
     * in [cache]; empty when the call fails. (ListContinuation is its frame.)
     */
    suspend fun emitList(pageSize: Int, sortOrder: SortOrder?): List<BlogPost> {
        val items = api.getBlogPosts(null, null, (sortOrder ?: SortOrder.DESC).param(), null, pageSize.takeIf { it > 0 })
            .dataOrNull()?.data?.blogPosts.orEmpty()
        items.forEach { post -> post.id?.let { cache[it] = post } }
        return items
    }

    /** The post at [index] among the first page of posts of all blogs; null past its end. (IndexedContinuation.) */
    suspend fun emitIndexed(index: Int, sortOrder: SortOrder?): BlogPost? = emitList(0, sortOrder).getOrNull(index)

    /**
     * One page of a blog's posts like [getBlogPosts], its posts merged into [cache] by id.
     * (MergeContinuation.)
     */
    suspend fun merge(blogId: String?, tag: String?, sortOrder: SortOrder?, cursor: String?): BlogPostList? {
        val page = getBlogPosts(blogId, tag.orEmpty(), sortOrder ?: SortOrder.DESC, cursor.orEmpty())
        page?.data?.blogPosts?.forEach { post -> post.id?.let { cache[it] = post } }
        return page
    }

    private fun SortOrder.param() = name.lowercase()

    private fun <T> LoadResult<T>.dataOrNull(): T? = (this as? AuthEventSuccess<T>)?.data
}
