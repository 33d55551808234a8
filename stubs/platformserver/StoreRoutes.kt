// The platform server stand-in's stores (part of the stand-in for the app's own backend): the
// config that GET info answers for the store a request names.
package platformserver

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * GET info: the data folder's config, with the keys of the store's own file (stores/<storekey>.json,
 * for the storekey the request names) set over it; the config as it is for a store without a file.
 */
internal fun storeInfo(info: JsonElement?, store: JsonElement?): JsonElement? =
    if (info is JsonObject && store is JsonObject) JsonObject(info + store) else info
