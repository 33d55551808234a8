package app.coroutines

import app.api.ConfigLoaded
import app.http.GetPath
import app.http.QueryParam
import app.result.LoadResult

/**
 * Paged fetch of shoppable Instagram posts. Each argument becomes a query parameter, and the
 * outcome arrives wrapped in LoadResult instead of being thrown.
 */
interface InstagramApi {
    @GetPath("shoppable-instagram-posts")
    suspend fun fetchPosts(@QueryParam("username") username: String,
                           @QueryParam("candidId") candidId: String,
                           @QueryParam("covetId") covetId: String,
                           @QueryParam("type") type: String,
                           @QueryParam("limit") limit: Int,
                           @QueryParam("page") page: Int): LoadResult<List<ConfigLoaded>>
}
