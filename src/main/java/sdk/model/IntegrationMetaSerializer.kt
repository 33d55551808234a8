/*
 * Serializes IntegrationMeta as a structure with two required string elements, "type" at index 0
 * and "version" at index 1. Decoding loops over element indices and records the elements read in a
 * bitmask. It then hands the values and the mask to IntegrationMeta's constructor. Encoding writes
 * both elements in index order. The file-level suppression allows use of the internal
 * kotlinx.serialization types involved.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sdk.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object IntegrationMetaSerializer : GeneratedSerializer<IntegrationMeta> {
    override val descriptor: SerialDescriptor = run {
        // The order of the addElement calls fixes the indices 0 and 1 that deserialize and
        // serialize rely on. The false flag marks each element as not optional.
        val serialDesc = PluginGeneratedSerialDescriptor("com.moengage.core.internal.model.IntegrationMeta", IntegrationMetaSerializer, 2)
        serialDesc.addElement("type", false)
        serialDesc.addElement("version", false)
        serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): IntegrationMeta {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var flag = true
        // Bit 1 marks type as read and bit 2 marks version, so input with both elements ends with
        // mask 3 and input lacking version ends with 1.
        var bitField0 = 0
        var local0: String? = null
        var local1: String? = null
        while (flag) {
            // Indices arrive in the order the input holds them. DECODE_DONE ends the loop, and any
            // index other than 0 or 1 throws UnknownFieldException.
            val elementIndex = composite.decodeElementIndex(desc)
            when (elementIndex) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    local0 = composite.decodeStringElement(desc, 0)
                    bitField0 = bitField0 or 1
                }
                1 -> {
                    local1 = composite.decodeStringElement(desc, 1)
                    bitField0 = bitField0 or 2
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endStructure(desc)
        // Either value may still be null here; the mask goes to the constructor alongside them.
        return IntegrationMeta(bitField0, local0, local1)
    }

    override fun serialize(encoder: Encoder, obj: IntegrationMeta) {
        val saveDesc = descriptor
        val output = encoder.beginStructure(saveDesc)
        output.encodeStringElement(saveDesc, 0, obj.integrationType)
        output.encodeStringElement(saveDesc, 1, obj.integrationVersion)
        output.endStructure(saveDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
