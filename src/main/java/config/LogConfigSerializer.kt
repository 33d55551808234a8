/*
 * Serializer for LogConfig with two optional elements: an int level at index 0 and a boolean
 * isEnabledForReleaseBuild at index 1. Decoding walks element indexes until the decoder returns -1
 * and records in a bit mask which elements arrived. Elements that are absent get defaults of 3 and
 * false instead of causing a failure. Encoding mirrors those defaults: a field equal to its
 * default is written only when the format asks for defaults, so decoding the output yields the
 * same values either way.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [LogConfig].
 *
 */
object LogConfigSerializer : GeneratedSerializer<LogConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.moengage.core.config.LogConfig", this, 2).apply {
            // true marks both elements optional, so a missing key falls back to a default instead
            // of throwing.
            addElement("level", true)
            addElement("isEnabledForReleaseBuild", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer,
            BooleanSerializer
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun deserialize(decoder: Decoder): LogConfig {

        var level: Int? = null
        var isEnabledForReleaseBuild: Boolean? = null
        // Bit value 1 records level and 2 records isEnabledForReleaseBuild; input carrying only
        // level gives flag 1.
        var flag = 0

        decoder.decodeStructure(descriptor) {
            var loop = true
            while (loop) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        level = decodeIntElement(descriptor, 0)
                        flag = flag or 1
                    }
                    1 -> {
                        isEnabledForReleaseBuild = decodeBooleanElement(descriptor, 1)
                        flag = flag or 2
                    }
                    -1 -> loop = false
                    else -> throw UnknownFieldException(index)
                }
            }

            // Example: input {"isEnabledForReleaseBuild": true} leaves bit 1 clear and level null,
            // so level becomes 3 and the result is LogConfig(3, true).
            if (level == null && (flag and 1) == 0) {
                level = 3
            }
            if (isEnabledForReleaseBuild == null && (flag and 2) == 0) {
                isEnabledForReleaseBuild = false
            }
        }

        return LogConfig(level!!, isEnabledForReleaseBuild!!)
    }

    override fun serialize(encoder: Encoder, value: LogConfig) {
        encoder.encodeStructure(descriptor) {
            // Example: level 3 with defaults not requested writes nothing for index 0, and
            // decoding that output restores 3 through the fallback above.
            if (shouldEncodeElementDefault(descriptor, 0) || value.level != 3) encodeIntElement(descriptor, 0, value.level)
            if (shouldEncodeElementDefault(descriptor, 1) || value.isEnabledForReleaseBuild != false) encodeBooleanElement(
                descriptor, 1, value.isEnabledForReleaseBuild
            )
        }
    }
}
