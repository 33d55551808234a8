/*
 * Serializes UserRegistrationConfig as one required Boolean element, isRegistrationEnabled, with
 * the descriptor, childSerializers, deserialize and serialize all keyed to index 0. Decoding loops
 * over the indices the format reports until DECODE_DONE, and throws UnknownFieldException for any
 * other index. It then passes a bitmask of the elements read, together with the flag, to the
 * constructor. Encoding always writes the flag.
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

object UserRegistrationConfigSerializer : GeneratedSerializer<UserRegistrationConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.moengage.core.config.UserRegistrationConfig", this, 1).apply {
            addElement("isRegistrationEnabled", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer)

    override fun deserialize(decoder: Decoder): UserRegistrationConfig {
        val composite = decoder.beginStructure(descriptor)
        var isDecodingElement = true
        // Bitmask of the elements that were read
        var index = 0
        // The flag stays false if the element never arrives; index then stays 0, so the mask, not
        // the flag, records whether the element was present.
        var isRegistrationEnabled = false

        while (isDecodingElement) {
            val element = composite.decodeElementIndex(descriptor)
            when (element) {
                CompositeDecoder.DECODE_DONE -> isDecodingElement = false
                0 -> {
                    isRegistrationEnabled = composite.decodeBooleanElement(descriptor, 0)
                    // A repeated isRegistrationEnabled key overwrites the flag and sets bit 1
                    // again, so the last value wins.
                    index = index or 1
                }
                else -> throw UnknownFieldException(element)
            }
        }

        composite.endStructure(descriptor)

        return UserRegistrationConfig(index, isRegistrationEnabled)
    }

    override fun serialize(encoder: Encoder, value: UserRegistrationConfig) {
        val composite = encoder.beginStructure(descriptor)

        composite.encodeBooleanElement(descriptor, 0, value.isRegistrationEnabled)

        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
