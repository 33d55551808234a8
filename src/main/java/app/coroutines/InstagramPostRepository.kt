/*
 * Loads pages of ten posts for a username and type, caches each returned post by id, and empties
 * that cache when reset.
 */
package app.coroutines

import app.result.LoadResult
import app.result.AuthEventSuccess
import config.Resettable
import shoppable.ShoppableInstagramPost

class InstagramPostRepository(
    private val instagramApi: InstagramApi
) : Resettable {

    val postCache = HashMap<String, ShoppableInstagramPost>()

    suspend fun loadPosts(
        page: Int,
        username: String,
        type: String
    ): List<ShoppableInstagramPost>? {
        // The same username fills three query parameters, and any result that is not an
        // AuthEventSuccess yields null.
        val result = (instagramApi.fetchPosts(username, username, username, type, 10, page) as? AuthEventSuccess)?.data
        result?.forEach {
            // Posts with a null id all share one key, so each overwrites the one before.
            postCache[it.id ?: ""] = it
        }
        return result
    }

    override fun reset() {
        postCache.clear();
    }
}
