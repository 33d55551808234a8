/*
 * Serializes StorageEncryptionConfig as one required Boolean element, isEncryptionEnabled, under a
 * fixed serial name. StorageSecurityConfig selects this object for its field through an
 * annotation. Decoding walks element indices until DECODE_DONE, rejects any index other than 0
 * with UnknownFieldException, and passes a bitmask of what was read, plus the flag, to the
 * constructor. Encoding writes the flag unconditionally between beginStructure and endStructure.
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

object StorageEncryptionConfigSerializer : GeneratedSerializer<StorageEncryptionConfig> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                            "com.moengage.core.config.StorageEncryptionConfig",
                            this,
                            1
                    )
                    .apply { addElement("isEncryptionEnabled", false) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer)

    override fun deserialize(decoder: Decoder): StorageEncryptionConfig {
        val composite = decoder.beginStructure(descriptor)
        var isDecodingElement = true
        // Bitmask of the elements that were read
        var index = 0
        // The object gets false when the input has no isEncryptionEnabled element; the mask, 0 in
        // that case, is what separates this from an explicit false.
        var isEncryptionEnabled = false

        while (isDecodingElement) {
            val element = composite.decodeElementIndex(descriptor)
            when (element) {
                CompositeDecoder.DECODE_DONE -> isDecodingElement = false
                0 -> {
                    isEncryptionEnabled = composite.decodeBooleanElement(descriptor, 0)
                    index = index or 1
                }
                else -> throw UnknownFieldException(element)
            }
        }

        composite.endStructure(descriptor)

        // The mask comes first: 1 if element 0 was read, otherwise 0.
        return StorageEncryptionConfig(index, isEncryptionEnabled)
    }

    override fun serialize(encoder: Encoder, value: StorageEncryptionConfig) {
        val composite = encoder.beginStructure(descriptor)

        composite.encodeBooleanElement(descriptor, 0, value.isEncryptionEnabled)

        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
