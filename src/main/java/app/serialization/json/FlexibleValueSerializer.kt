/*
 * Serializes a value whose JSON shape depends on kind. With kind 0 the value is a single Int or a
 * list of Ints, and with any other kind it is an org.json JSONObject. The same kind drives the
 * descriptor, deserialize and serialize, so a value should be written with the kind it was read
 * with. For other kinds, decoding reads a string and parses it, while encoding turns the object
 * into a JsonElement through ProductCellVariantT.
 */
package app.serialization.json

import com.dorravex.model.shared.IndexedFunction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import org.json.JSONObject
import serializationhelpers.ProductCellVariantT

class FlexibleValueSerializer(val kind: Int) : KSerializer<Any> {
    /**
     * Kind 0 reports the Int descriptor even when a list is read or written.
     */
    override val descriptor: SerialDescriptor =
        when (kind) {
            1 -> ProductCellVariantT.buildClassDescriptor("JSONObject", emptyArray<SerialDescriptor>(), IndexedFunction(1))

            else -> Int.serializer().descriptor
        }

    override fun deserialize(decoder: Decoder): Any {
        when (this.kind) {
            0 -> {
                // A single number is tried first, a list of numbers otherwise.
                val anyVendors = runCatching { decoder.decodeInt() }
                // Example: 7 decodes to the Int 7, while [1, 2] fails decodeInt and decodes to the
                // list [1, 2].
                return if (anyVendors.exceptionOrNull() != null) {
                    decoder.decodeSerializableValue(ListSerializer(Int.serializer()))
                } else anyVendors.getOrThrow()
            }
            else -> {
                val jString = decoder.decodeString()
                return JSONObject(jString)
            }
        }
    }

    override fun serialize(encoder: Encoder, value: Any) {
        when (this.kind) {
            0 -> {
                when (value) {
                    is Int -> {
                        encoder.encodeSerializableValue(Int.serializer(), value)
                    }
                    is List<*> -> {
                        // The cast is unchecked, so a non-Int element fails only when the list
                        // serializer encodes it.
                        @Suppress("UNCHECKED_CAST")
                        val vendors = value as List<Int>
                        encoder.encodeSerializableValue(ListSerializer(Int.serializer()), vendors)
                    }
                    else -> throw IllegalStateException("Unexpected vendors array serialization")
                }
            }
            else -> {
                val value = value as JSONObject
                val anyVendors = ProductCellVariantT.toJsonElement(value)
                encoder.encodeSerializableValue(JsonElement.serializer(), anyVendors)
            }
        }
    }

}
