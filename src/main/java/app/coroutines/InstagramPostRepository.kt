package app.coroutines

import app.api.ConfigLoaded
import app.core.Resettable
import app.util.unwrap

class InstagramPostRepository(
    private val instagramApi: InstagramApi
) : Resettable {

    private val postCache = HashMap<String, ConfigLoaded>()

    suspend fun loadPosts(
        page: Int,
        username: String,
        type: String
    ): List<ConfigLoaded>? {
        // The one username fills the username, candidId and covetId parameters. The page size is
        // fixed at 10, so page N asks for items 10*N onward if paging starts at zero.
        val result = unwrap(instagramApi.fetchPosts(username, username, username, type, 10, page))
        // A null result skips caching and is returned as is.
        result?.forEach {
            // Posts are keyed by id, so a post whose key is already cached replaces the earlier
            // entry. All posts without an id share a single key.
            postCache[it.id ?: ""] = it
        }
        return result
    }

    /**
     * Clears only the local cache. The API holds no state here to reset.
     */
    override fun reset() {
        postCache.clear();
    }
}
