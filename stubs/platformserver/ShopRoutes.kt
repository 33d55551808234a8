// The platform server stand-in's routes for the shop and its product lists (see PlatformServer):
// the shop's menus, the filters and tags a list offers, filtered and sorted products and search
// suggestions, each computed from the data folder's products, categories and menus and the request.
package platformserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

private fun JsonObject.string(key: String): String = (this[key] as? JsonPrimitive)?.contentOrNull.orEmpty()

/**
 * GET shopify/menu?handle=: the menu that menus.json lists under the handle (entries of categories.json
 * by key, an entry "key/child" placing child under key), each entry with its category's title and handle.
 */
internal fun shopMenu(menus: JsonElement?, categories: JsonElement?, handle: String): JsonElement? {
    val menu = (menus as? JsonObject)?.get(handle) ?: return null
    if (menu is JsonObject) return menu // a menu written out whole (the brands)
    val entries = menu.jsonArray
    return buildJsonObject {
        put("parents", JsonArray(entries.map { entry ->
            val path = entry.jsonPrimitive.content.split('/')
            val key = path.last()
            buildJsonObject {
                put("id", key)
                put("parentID", path.dropLast(1).lastOrNull().orEmpty())
                put("title", (categories as? JsonObject)?.get(key)?.jsonObject?.string("title") ?: key)
                put("handle", key)
                put("type", "collection")
            }
        }))
    }
}

/** The sort orders a list offers: their wire values (the app's KnownSortOrderId) and names. */
private val sortOrders = listOf(
    "RECOMMENDED" to "Recommended",
    "PRICE_LOW_TO_HIGH" to "Price: low to high",
    "PRICE_HIGH_TO_LOW" to "Price: high to low",
    "ALPHABETICALLY" to "Name: A to Z",
    "ALPHABETICALLY_DESCENDING" to "Name: Z to A",
)

private fun JsonObject.tagList(): List<String> = string("tags").split(',').map { it.trim() }.filter { it.isNotEmpty() }

private fun JsonObject.options(): Map<String, List<String>> =
    (this["options"] as? JsonArray).orEmpty().map { it.jsonObject }
        .associate { option -> option.string("name") to option["values"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content } }

private fun JsonObject.lowestPrice(): Double =
    (this["variations"] as? JsonArray).orEmpty().mapNotNull { (it.jsonObject["price"] as? JsonPrimitive)?.contentOrNull?.toDoubleOrNull() }.minOrNull() ?: 0.0

/** A product's values for a filter group: its tags for "tag", an option's values for "option.NAME". */
private fun JsonObject.valuesOf(groupId: String): List<String>? = when {
    groupId == "tag" -> tagList()
    groupId.startsWith("option.") -> options()[groupId.removePrefix("option.")].orEmpty()
    else -> null
}

private fun valueGroup(id: String, title: String, values: Collection<String>): JsonObject = buildJsonObject {
    put("id", id)
    put("title", title)
    put("type", "multi")
    put("filters", JsonArray(values.sorted().map { value ->
        buildJsonObject { put("name", value.replaceFirstChar { it.uppercase() }); put("value", value); put("isDefault", false) }
    }))
}

/**
 * GET /filters: the groups [products] (a category's, or a search's) can be narrowed by: the sort
 * order ("venn_sort_order", one of, recommended first), their tags ("tag") and each of their
 * options ("option.NAME"), with the values the products have.
 */
internal fun filterGroups(products: List<JsonObject>): JsonArray {
    val sort = buildJsonObject {
        put("id", "venn_sort_order")
        put("title", "Sort by")
        put("type", "single")
        put("filters", JsonArray(sortOrders.mapIndexed { index, (value, name) ->
            buildJsonObject { put("name", name); put("value", value); put("isDefault", index == 0) }
        }))
    }
    val tags = products.flatMap { it.tagList() }.toSet()
    val options = products.flatMap { it.options().entries }.groupBy({ it.key }, { it.value }).mapValues { (_, v) -> v.flatten().toSet() }
    return JsonArray(listOf(sort) + listOfNotNull(tags.takeIf { it.isNotEmpty() }?.let { valueGroup("tag", "Type", it) }) +
        options.map { (name, values) -> valueGroup("option.$name", name, values) })
}

/** GET shopify/relevant-tags: the tags of [products] (a category's), each as a tag of that value. */
internal fun relevantTags(products: List<JsonObject>): JsonArray =
    JsonArray(products.flatMap { it.tagList() }.distinct().map { tag -> buildJsonObject { put("baseTitle", tag); put("value", tag) } })

/**
 * [products] narrowed by the request's filter parameters (a group id, as /filters gives it, with
 * values separated by commas: a product with any of a group's values, in every group given) and
 * ordered by its venn_sort_order (recommended: as they stand).
 */
internal fun narrowed(products: List<JsonObject>, query: Map<String, String>): List<JsonObject> {
    val chosen = query.mapValues { (_, values) -> values.split(',').map { it.trim() }.filter { it.isNotEmpty() } }
        .filter { (key, values) -> values.isNotEmpty() && (key == "tag" || key.startsWith("option.")) }
    val found = products.filter { product -> chosen.all { (group, values) -> product.valuesOf(group).orEmpty().any { it in values } } }
    return when (query["venn_sort_order"]) {
        "PRICE_LOW_TO_HIGH" -> found.sortedBy { it.lowestPrice() }
        "PRICE_HIGH_TO_LOW" -> found.sortedByDescending { it.lowestPrice() }
        "ALPHABETICALLY" -> found.sortedBy { it.string("name").lowercase() }
        "ALPHABETICALLY_DESCENDING" -> found.sortedByDescending { it.string("name").lowercase() }
        else -> found
    }
}

/**
 * GET /shopify/search/suggestions?query=: for a word, the products [found] for it, the words of
 * their names and tags that hold it, and the categories whose title holds it; without one, the
 * popular searches (the products' tags), all categories and the first products as recommendations.
 */
internal fun searchSuggestions(word: String, found: List<JsonObject>, categories: JsonElement?): JsonObject {
    val q = word.trim().lowercase()
    val words = found.flatMap { it.tagList() + it.string("name").lowercase().split(' ') }.distinct()
    val matching = (categories as? JsonObject).orEmpty().filter { (_, c) -> c.jsonObject.string("title").lowercase().contains(q) }
        .map { (key, c) -> buildJsonObject { put("id", key); put("name", c.jsonObject.string("title")); put("handle", key) } }
    return buildJsonObject {
        put("query", q)
        if (q.isEmpty()) {
            put("popularSearches", JsonArray(found.flatMap { it.tagList() }.distinct().map(::JsonPrimitive)))
            put("popularCategories", JsonArray(matching))
            put("productRecommendations", JsonArray(found.take(4)))
        } else {
            put("searchSuggestions", JsonArray(words.filter { q in it }.map(::JsonPrimitive)))
            put("categoryResults", JsonArray(matching))
            put("searchResults", JsonArray(found))
            put("totalProducts", found.size.toString())
        }
    }
}
