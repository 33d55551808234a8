package app.flow

import app.result.LoadResult
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.api.blog.BlogPostList
import com.dorravex.model.config.BlogCategoryTags
import retrofit2.http.GET
import retrofit2.http.Query

/** The platform server's blog endpoints, which BlogsRepository reads. */
interface BlogApi {

    /** A page of posts, of one blog or of all, with one tag or any; sortOrder is "desc" (newest first) or "asc". */
    @GET("blogs/posts")
    suspend fun getBlogPosts(
        @Query("blogId") blogId: String?,
        @Query("tag") tag: String?,
        @Query("sortOrder") sortOrder: String,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int? = null,
    ): LoadResult<BlogPostList>

    @GET("blogs/post")
    suspend fun getBlogPost(@Query("blogId") blogId: String, @Query("postId") postId: String): LoadResult<BlogPost>

    /** The store's blogs as blog categories (categoryId is the blog id that getBlogPosts takes). */
    @GET("blogs")
    suspend fun getBlogCategories(): LoadResult<List<BlogCategoryTags>>
}
