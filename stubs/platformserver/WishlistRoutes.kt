// Part of the platform server stand-in (PlatformServer.kt): the signed-in customer's wishlist, which
// the app sends whole after each bookmark it toggles (POST wishlist/sync). The lists are kept in
// memory by the customer's e-mail for the life of the server.
package platformserver

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

object WishlistRoutes {
    private val wishlists = ConcurrentHashMap<String, JsonArray>()

    private fun JsonElement?.text(key: String): String? = ((this as? JsonObject)?.get(key) as? JsonPrimitive)?.contentOrNull

    /**
     * Keeps the request [body]'s bookmarks (`{"bookmarks": [{"product": {"id"}, "variation": {"variationId"}}]}`)
     * as [customer]'s wishlist and answers it as `{"customer": email, "bookmarks": [{productId, variationId}]}`;
     * null (not found) when no customer is signed in.
     */
    fun sync(customer: JsonElement?, body: String): JsonObject? {
        val email = customer.text("email") ?: return null
        val bookmarks = buildJsonArray {
            (Json.parseToJsonElement(body).jsonObject["bookmarks"] as? JsonArray).orEmpty().forEach { item ->
                add(buildJsonObject {
                    put("productId", (item as? JsonObject)?.get("product").text("id"))
                    put("variationId", (item as? JsonObject)?.get("variation").text("variationId"))
                })
            }
        }
        wishlists[email.lowercase()] = bookmarks
        return buildJsonObject { put("customer", email); put("bookmarks", bookmarks) }
    }
}
