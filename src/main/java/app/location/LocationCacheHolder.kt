/*
 * Keeps the key-value storage marked LocationCache; the JSON parser is only a constructor
 * parameter and is not stored.
 */
package app.location

import app.json2.JsonParser
import app.storage.KeyValueStorageHolder

class LocationCacheHolder(
    @LocationCache val locationCache: KeyValueStorageHolder,
    jsonParser: JsonParser
)
