/*
 * Reads and writes DataSyncConfig as three elements: a periodic-sync flag, a Long interval and a
 * background-sync flag. The descriptor, childSerializers and both methods share one fixed index
 * order. Decoding loops until the format reports DECODE_DONE, keeps the last value seen for each
 * index and a bitmask of which indices appeared, then builds the object from both. Encoding always
 * writes all three elements, since none is marked optional.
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
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DataSyncConfigSerializer : GeneratedSerializer<DataSyncConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.moengage.core.config.DataSyncConfig", this, 3).apply {
            addElement("isPeriodicSyncEnabled", false)
            addElement("periodicSyncInterval", false)
            addElement("isBackgroundSyncEnabled", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(BooleanSerializer, LongSerializer, BooleanSerializer)

    override fun deserialize(decoder: Decoder): DataSyncConfig {
        val composite = decoder.beginStructure(descriptor)
        var isDecodingElement = true
        // Bitmask of the elements that were read
        var index = 0
        var isPeriodicSyncEnabled = false
        // 0L and false only stand for elements the input left out; the bitmask tells them apart
        // from values actually read.
        var periodicSyncInterval = 0L
        var isBackgroundSyncEnabled = false

        while (isDecodingElement) {
            val element = composite.decodeElementIndex(descriptor)
            when (element) {
                CompositeDecoder.DECODE_DONE -> isDecodingElement = false
                0 -> {
                    isPeriodicSyncEnabled = composite.decodeBooleanElement(descriptor, 0)
                    index = index or 1
                }
                1 -> {
                    periodicSyncInterval = composite.decodeLongElement(descriptor, 1)
                    // Bits are 1, 2 and 4 for indices 0, 1 and 2, so an input holding only the
                    // interval yields index = 2.
                    index = index or 2
                }
                2 -> {
                    isBackgroundSyncEnabled = composite.decodeBooleanElement(descriptor, 2)
                    index = index or 4
                }
                else -> throw UnknownFieldException(element)
            }
        }

        composite.endStructure(descriptor)

        // Arguments follow the constructor's order, not the descriptor's: the mask first, then the
        // interval ahead of the periodic flag, then the background flag.
        return DataSyncConfig(
            index,
            periodicSyncInterval,
            isPeriodicSyncEnabled,
            isBackgroundSyncEnabled
        )
    }

    override fun serialize(encoder: Encoder, value: DataSyncConfig) {
        val composite = encoder.beginStructure(descriptor)

        composite.encodeBooleanElement(descriptor, 0, value.isPeriodicSyncEnabled)

        composite.encodeLongElement(descriptor, 1, value.periodicSyncInterval)

        composite.encodeBooleanElement(descriptor, 2, value.isBackgroundSyncEnabled)

        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
