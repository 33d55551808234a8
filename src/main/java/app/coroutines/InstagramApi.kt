/*
 * Declares a Retrofit GET call for paged shoppable Instagram posts, taking username, candidId,
 * covetId, type, limit and page as query parameters and returning a LoadResult of posts.
 */
package app.coroutines

import app.result.LoadResult
import retrofit2.http.GET
import retrofit2.http.Query
import shoppable.ShoppableInstagramPost

interface InstagramApi {
    @GET("shoppable-instagram-posts")
    suspend fun fetchPosts(@Query("username") username: String,
                           @Query("candidId") candidId: String,
                           @Query("covetId") covetId: String,
                           @Query("type") type: String,
                           @Query("limit") limit: Int,
                           @Query("page") page: Int): LoadResult<List<ShoppableInstagramPost>>
}
