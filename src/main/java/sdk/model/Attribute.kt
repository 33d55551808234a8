/*
 * Holds one named attribute with an untyped value and its type tag; kotlinx.serialization handles
 * it, with a custom serializer for the value. Its string form spells out array contents so logs
 * show the elements.
 */
package sdk.model

import attributetypes.AttributeTypes as AttributeType
import org.json.JSONObject
import properties.JsonPropertiesBuilder
import kotlinx.serialization.Serializable

@Serializable
data class Attribute(
    val name: String,
    @Serializable(AttributeValueSerializer::class) val value: Any,
    val attributeType: AttributeType
) {
    override fun toString(): String {
        // Array toString gives only a type and identity hash, so int, long, float, double, short
        // and object arrays are printed element by element (intArrayOf(1, 2) becomes [1, 2]); any
        // other value uses its own toString.
        val valueString = when (value) {
            is IntArray -> value.contentToString()
            is LongArray -> value.contentToString()
            is FloatArray -> value.contentToString()
            is DoubleArray -> value.contentToString()
            is ShortArray -> value.contentToString()
            is Array<*> -> value.contentToString()
            else -> value.toString()
        }
        return "Attribute(name='$name', value=$valueString, attributeType=$attributeType)"
    }

    /** The attribute as its event's JSON: {name: value}. */
    fun toJson(): JSONObject = JsonPropertiesBuilder().put(value, name).build()
}
