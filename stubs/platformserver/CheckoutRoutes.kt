// Part of the platform server stand-in (see PlatformServer.kt): the checkouts that the bag starts
// (POST shopify/checkout) and that its checkout polls (GET shopify/checkout?id=). A checkout is made
// from the request's lines when each names a served product's variation with that many in stock,
// and kept in memory with its web address on the store's domain; the hosted checkout page itself
// is Shopify's and isn't here, so no checkout completes.
package platformserver

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

object CheckoutRoutes {
    private val checkouts = ConcurrentHashMap<String, JsonObject>()
    private val count = AtomicInteger()

    private fun JsonElement?.text(key: String): String? = ((this as? JsonObject)?.get(key) as? JsonPrimitive)?.contentOrNull

    /**
     * The checkout for the request [body]'s basket, as `{"success": {id, webUrl}}`, or the lines that
     * can't be bought as `{"userErrors": [InvalidBasket with the line's product and variation ids]}`.
     */
    fun create(body: String, products: List<JsonObject>, info: JsonElement?): JsonObject {
        val lines = (Json.parseToJsonElement(body).jsonObject["basket"] as? JsonArray).orEmpty()
        val invalid = lines.filter { line ->
            val variation = (products.firstOrNull { it.text("id") == line.text("productId") }?.get("variations") as? JsonArray)
                ?.firstOrNull { it.text("variationId") == line.text("variationId") }
            val stock = variation.text("quantity")?.toIntOrNull() ?: 0
            val wanted = ((line as? JsonObject)?.get("quantity") as? JsonPrimitive)?.intOrNull ?: 0
            variation == null || wanted < 1 || stock < wanted
        }
        if (lines.isEmpty() || invalid.isNotEmpty()) return buildJsonObject {
            put("userErrors", buildJsonArray {
                if (lines.isEmpty()) add(buildJsonObject { put("userErrorType", "EmptyBasket") })
                invalid.forEach { line ->
                    add(buildJsonObject {
                        put("userErrorType", "InvalidBasket")
                        put("invalidBasketItemProductId", line.text("productId"))
                        put("invalidBasketItemVariationId", line.text("variationId"))
                    })
                }
            })
        }
        val id = "checkout-${count.incrementAndGet()}"
        val checkout = buildJsonObject {
            put("id", id)
            put("webUrl", "${info.text("storeUrl")?.trimEnd('/')}/checkouts/$id")
            put("lines", JsonArray(lines))
        }
        checkouts[id] = checkout
        return buildJsonObject { put("success", JsonObject(checkout - "lines")) }
    }

    /** The checkout [id] with its completedAt (none here: the hosted checkout isn't served). */
    fun find(id: String?): JsonObject? = checkouts[id]?.let { JsonObject(it - "lines" + ("completedAt" to kotlinx.serialization.json.JsonNull)) }
}
