// Stand-in for the MoEngage SDK's JSON encoder (not served): kotlinx.serialization's default Json.
package coreutil

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

object JsonEncoding {
    fun <T> encode(serializer: SerializationStrategy<T>, value: T): String = Json.encodeToString(serializer, value)
}
