/*
 * Serializes RttConfig as a single required Boolean element named isBackgroundSyncEnabled.
 * Decoding loops over element indices until DECODE_DONE, and any index other than 0 raises
 * UnknownFieldException. A missing element leaves the flag false with bit 1 of the mask clear. The
 * mask and the flag go together to the RttConfig constructor, and encoding always writes the flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RttConfigSerializer : GeneratedSerializer<RttConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.moengage.core.config.RttConfig", this, 1).apply {
            addElement("isBackgroundSyncEnabled", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer)

    override fun deserialize(decoder: Decoder): RttConfig {
        val composite = decoder.beginStructure(descriptor)
        var isDecodingElement = true
        // Bitmask of the elements that were read
        var index = 0
        var isBackgroundSyncEnabled = false

        while (isDecodingElement) {
            val element = composite.decodeElementIndex(descriptor)
            when (element) {
                CompositeDecoder.DECODE_DONE -> isDecodingElement = false
                0 -> {
                    isBackgroundSyncEnabled = composite.decodeBooleanElement(descriptor, 0)
                    // Only one bit exists here: the mask ends as 1 when the flag was read and 0
                    // when the input had no such element.
                    index = index or 1
                }
                else -> throw UnknownFieldException(element)
            }
        }

        composite.endStructure(descriptor)

        return RttConfig(index, isBackgroundSyncEnabled)
    }

    /**
     * beginStructure and endStructure must bracket the single element write so the format can open
     * and close the object.
     */
    override fun serialize(encoder: Encoder, value: RttConfig) {
        val composite = encoder.beginStructure(descriptor)

        composite.encodeBooleanElement(descriptor, 0, value.isBackgroundSyncEnabled)

        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
