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
