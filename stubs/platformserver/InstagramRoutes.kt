// Part of the platform server stand-in (PlatformServer.kt): the shoppable Instagram feed that the
// app's backend gathers from the store's Instagram account. Here the posts come from the data
// folder's instagram-posts.json (each post with the username of the account that posted it).
package platformserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * GET shoppable-instagram-posts?username=&limit=&page=: the account's posts, newest first as
 * listed, [limit] a page from page 0 (an empty list past the last page).
 */
internal fun instagramPosts(posts: JsonElement?, query: Map<String, String>): JsonElement {
    val username = query["username"]
    val account = (posts as? JsonArray).orEmpty().filterIsInstance<JsonObject>()
        .filter { (it["username"] as? JsonPrimitive)?.contentOrNull == username }
    val limit = query["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: 10
    val page = query["page"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
    return JsonArray(account.drop(page * limit).take(limit))
}
