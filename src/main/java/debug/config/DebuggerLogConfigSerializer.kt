/*
 * A kotlinx.serialization serializer for DebuggerLogConfig with three required elements in fixed
 * order: logLevel as Int, isLoggingEnabled as Boolean and expiryTime as Long. serialize writes
 * them by index 0 to 2 inside one structure. deserialize reads indices from decodeElementIndex
 * until the end marker, keeps each value in a local and records which indices appeared in a
 * bitmask passed to the DebuggerLogConfig constructor. The addElement order, the childSerializers
 * order and the index numbers in both methods must stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package debug.config

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object DebuggerLogConfigSerializer : GeneratedSerializer<DebuggerLogConfig> {
    /**
     * The serial name is a fixed string unrelated to this package; 3 is the element count and must
     * match the addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.moengage.core.internal.model.logging.DebuggerLogConfig", this, 3).apply {
        addElement("logLevel", false)
        addElement("isLoggingEnabled", false)
        addElement("expiryTime", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(IntSerializer, BooleanSerializer, LongSerializer)
    }

    override fun serialize(encoder: Encoder, value: DebuggerLogConfig) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.logLevel)
        output.encodeBooleanElement(descriptor, 1, value.isLoggingEnabled)
        output.encodeLongElement(descriptor, 2, value.expiryTime)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DebuggerLogConfig {
        // Each bit marks a field that was present in the input.
        var seen = 0
        var logLevel = 0
        var isLoggingEnabled = false
        var expiryTime = 0L
        var decoding = true
        val input = decoder.beginStructure(descriptor)
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> { decoding = false }
                0 -> { logLevel = input.decodeIntElement(descriptor, 0); seen = seen or 1 }
                1 -> { isLoggingEnabled = input.decodeBooleanElement(descriptor, 1); seen = seen or 2 }
                2 -> { expiryTime = input.decodeLongElement(descriptor, 2); seen = seen or 4 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Constructor argument order is bitmask, logLevel, expiryTime, isLoggingEnabled, unlike
        // the element order; for example, input holding only logLevel passes seen = 1 with the
        // other two at false and 0L.
        return DebuggerLogConfig(seen, logLevel, expiryTime, isLoggingEnabled)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
