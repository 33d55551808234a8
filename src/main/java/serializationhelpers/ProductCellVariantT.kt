package serializationhelpers

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONArray
import org.json.JSONObject

/** The serializers' helpers: class descriptors, and org.json values as kotlinx JSON elements. */
object ProductCellVariantT {

    /** A class descriptor named [serialName], its elements added by [builder]. */
    fun buildClassDescriptor(
        serialName: String,
        typeParameters: Array<SerialDescriptor>,
        builder: (ClassSerialDescriptorBuilder) -> Any?,
    ): SerialDescriptor = buildClassSerialDescriptor(serialName, *typeParameters) { builder(this) }

    /**
     * [value] as a JSON element: objects and arrays element by element, numbers, booleans and
     * strings as primitives, null and JSONObject.NULL as JsonNull, anything else as its string.
     */
    fun toJsonElement(value: Any?): JsonElement = when (value) {
        null, JSONObject.NULL -> JsonNull
        is JSONObject -> JsonObject(value.keys().asSequence().associateWith { toJsonElement(value.opt(it)) })
        is JSONArray -> JsonArray((0 until value.length()).map { toJsonElement(value.opt(it)) })
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    }
}
