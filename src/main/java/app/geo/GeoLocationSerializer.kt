/*
 * Serializes GeoLocation as a structure of two required doubles, with latitude at index 0 and
 * longitude at index 1. The file-level suppression allows references to kotlinx.serialization
 * internal types such as PluginGeneratedSerialDescriptor. The descriptor is built once in init and
 * is shared by serialize and deserialize. childSerializers must list its serializers in the same
 * index order as the descriptor's elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.geo

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object GeoLocationSerializer : GeneratedSerializer<GeoLocation> {
    override val descriptor: SerialDescriptor
    
    init {
        // The final 2 is the element count and must match the number of addElement calls below;
        // false marks each element as not optional.
        val internal = PluginGeneratedSerialDescriptor("com.moengage.core.model.GeoLocation", this, 2)
        internal.addElement("latitude", false)
        internal.addElement("longitude", false)
        descriptor = internal
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val result = arrayOf<KSerializer<*>>(
            DoubleSerializer,
            DoubleSerializer
        )
        return result
    }

    override fun deserialize(decoder: Decoder): GeoLocation {
        // Bit mask of the elements that were actually read
        var bitMask0 = 0
        var p2 = 0.0
        var p3 = 0.0
        val descriptor: SerialDescriptor = this.descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var complete = true
        // Reads elements in whatever order the decoder reports them, until it signals the end with
        // -1; any index outside 0..1 throws UnknownFieldException.
        while (complete) {
            val inputIndex = input.decodeElementIndex(descriptor)
            when (inputIndex) {
                -1 -> complete = false
                0 -> {
                    p2 = input.decodeDoubleElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    p3 = input.decodeDoubleElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(inputIndex)
            }
        }
        input.endStructure(descriptor)
        // A missing element keeps 0.0, so if only latitude was read the mask is 1 and longitude is
        // 0.0; the mask is passed along with both values.
        return GeoLocation(bitMask0, p2, p3)
    }

    override fun serialize(encoder: Encoder, value: GeoLocation) {
        val descriptor: SerialDescriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeDoubleElement(descriptor, 0, value.latitude)
        output.encodeDoubleElement(descriptor, 1, value.longitude)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
