// Stand-in for the MoEngage core's JSON format (not served): kotlinx.serialization's Json, unknown
// keys ignored.
package jsonformat

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class JsonFormat(private val json: Json) {
    fun <T> decode(text: String, serializer: KSerializer<T>): T = json.decodeFromString(serializer, text)

    fun <T> encode(value: T, serializer: KSerializer<T>): String = json.encodeToString(serializer, value)

    companion object {
        val DEFAULT = JsonFormat(Json { ignoreUnknownKeys = true })
    }
}
