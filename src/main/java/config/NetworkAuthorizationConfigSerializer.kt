/*
 * Serializer for NetworkAuthorizationConfig with one required boolean element, isJwtEnabled, at
 * index 0. Decoding loops over element indexes until the decoder returns -1 and sets bit 1 when
 * the boolean is read. If the boolean never arrived, it throws a missing-field error. The result
 * is built with the no-argument constructor and the flag is assigned afterwards, so the class must
 * keep isJwtEnabled settable. Encoding always writes the single element.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [NetworkAuthorizationConfig].
 *
 */
object NetworkAuthorizationConfigSerializer : GeneratedSerializer<NetworkAuthorizationConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.moengage.core.config.NetworkAuthorizationConfig", this, 1).apply {
            addElement("isJwtEnabled", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BooleanSerializer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun deserialize(decoder: Decoder): NetworkAuthorizationConfig {

        var isJwtEnabled: Boolean? = null
        // Only element 0 exists, so after decoding flag is either 0 or 1, which is why the check
        // below can compare the whole mask with 1.
        var flag = 0

        decoder.decodeStructure(descriptor) {
            var loop = true
            while (loop) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        isJwtEnabled = decodeBooleanElement(descriptor, 0)
                        flag = flag or 1
                    }
                    -1 -> loop = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // isJwtEnabled is a required element
        if (flag != 1) {
            // Passing the seen mask and the required mask 1 lets the library look up the missing
            // element's name, isJwtEnabled, in the descriptor for its error.
            throwMissingFieldException(flag, 1, descriptor)
        }

        // The !! is reached only when bit 1 is set, and that bit is set right after isJwtEnabled
        // is assigned.
        return NetworkAuthorizationConfig().apply { this.isJwtEnabled = isJwtEnabled!! }
    }

    override fun serialize(encoder: Encoder, value: NetworkAuthorizationConfig) {
        encoder.encodeStructure(descriptor) {
            encodeBooleanElement(descriptor, 0, value.isJwtEnabled)
        }
    }
}
