// Part of the platform server stand-in (PlatformServer): the product page's endpoints, computed
// from the data folder's catalogue, its reviews.json (product id to its Judge.me reviews) and its
// bundles.json (product id to the bundle a customer chooses the products of).
package platformserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put

/** shopify/product-recommendations: the other products of [products] that share a tag with the product [productId]. */
internal fun productRecommendations(products: List<JsonObject>, productId: String?): JsonArray {
    fun JsonObject.text(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull.orEmpty()
    fun JsonObject.tags() = text("tags").split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
    val product = products.firstOrNull { it.text("id") == productId } ?: return JsonArray(emptyList())
    val tags = product.tags()
    return JsonArray(products.filter { it.text("id") != productId && it.tags().any { tag -> tag in tags } })
}

/** judgeme/reviews: the reviews that [reviews] (product id to its reviews) keep for the product [productId], with their count and average rating. */
internal fun productReviews(reviews: JsonObject?, productId: String?): JsonObject {
    val list = (reviews?.get(productId.orEmpty()) as? JsonArray).orEmpty()
    val ratings = list.mapNotNull { ((it as? JsonObject)?.get("rating") as? JsonPrimitive)?.intOrNull }
    return buildJsonObject {
        put("averageRating", if (ratings.isEmpty()) 0.0 else ratings.average())
        put("totalReviews", list.size)
        put("reviews", JsonArray(list))
    }
}

/** bundle-products: the bundle that [bundles] (product id to its bundle: the products to choose from, the limit and count) keeps for the product [productId]. */
internal fun productBundle(bundles: JsonObject?, productId: String?): JsonObject? =
    (bundles?.get(productId.orEmpty()) as? JsonObject)?.let { bundle -> buildJsonObject { put("bundleProductsMetadata", bundle) } }
