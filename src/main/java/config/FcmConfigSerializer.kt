/*
 * Serializer that maps FcmConfig to and from a structure with one required boolean element,
 * isRegistrationEnabled, at index 0. The descriptor fixes that index and name, childSerializers
 * reports BooleanSerializer for it, and deserialize and serialize both address the element through
 * the same descriptor. Decoding reads element indexes until the decoder returns -1 and marks the
 * element in a bit mask when it is seen. If the element never arrived, it throws a missing-field
 * error before building the object.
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
 * Serializer for [FcmConfig].
 *
 */
object FcmConfigSerializer : GeneratedSerializer<FcmConfig> {
    /**
     * The false argument declares the element not optional, which matches the required check in
     * deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.moengage.core.config.FcmConfig", this, 1).apply {
            addElement("isRegistrationEnabled", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BooleanSerializer
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun deserialize(decoder: Decoder): FcmConfig {

        var isRegistrationEnabled: Boolean? = null
        // Bit value 1 records element 0, so input {} leaves flag at 0 and fails the check below.
        var flag = 0

        decoder.decodeStructure(descriptor) {
            var loop = true
            while (loop) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        isRegistrationEnabled = decodeBooleanElement(descriptor, 0)
                        flag = flag or 1
                    }
                    -1 -> loop = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // isRegistrationEnabled is a required element
        if ((flag and 1) != 1) {
            throwMissingFieldException(flag, 1, descriptor)
        }

        // The !! holds because bit 1 is only set right after the boolean is assigned.
        return FcmConfig(isRegistrationEnabled!!)
    }

    override fun serialize(encoder: Encoder, value: FcmConfig) {
        encoder.encodeStructure(descriptor) {
            encodeBooleanElement(descriptor, 0, value.isRegistrationEnabled)
        }
    }
}
