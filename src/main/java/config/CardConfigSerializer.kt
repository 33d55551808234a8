/*
 * Converts CardConfig to and from any kotlinx.serialization format through a four-element
 * descriptor. Element indices 0 to 3 tie together the names, childSerializers, the decode branches
 * and the encode calls. Decoding reads elements in whatever order the format reports them, records
 * each one in a bitmask, and passes that mask to the CardConfig constructor along with the values.
 * Encoding writes the two image ids only when they differ from -1 or the format asks for defaults,
 * and always writes the other two.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CardConfigSerializer : GeneratedSerializer<CardConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.moengage.core.config.CardConfig", this, 4).apply {
            // The true flag marks the two image ids as optional, which is what lets serialize
            // leave them out.
            addElement("cardPlaceHolderImage", true)
            addElement("inboxEmptyImage", true)
            addElement("cardsDateFormat", false)
            addElement("isSwipeRefreshEnabled", false)
        }

    /**
     * The order must match the descriptor's element indices: ints for 0 and 1, String for 2 and
     * Boolean for 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(IntSerializer, IntSerializer, StringSerializer, BooleanSerializer)

    override fun deserialize(decoder: Decoder): CardConfig {
        val composite = decoder.beginStructure(descriptor)
        var isDecodingElement = true
        // Bitmask of the elements that were read
        var index = 0
        // Zero, null and false only fill in for elements absent from the input; the mask, not
        // these values, records what was actually read.
        var cardPlaceHolderImage = 0
        var inboxEmptyImage = 0
        var cardsDateFormat: String? = null
        var isSwipeRefreshEnabled = false

        while (isDecodingElement) {
            val element = composite.decodeElementIndex(descriptor)
            when (element) {
                CompositeDecoder.DECODE_DONE -> isDecodingElement = false
                0 -> {
                    cardPlaceHolderImage = composite.decodeIntElement(descriptor, 0)
                    // Element i sets bit 1 shl i, so input holding only cardsDateFormat and
                    // isSwipeRefreshEnabled ends with index 4 or 8 = 12. A repeated key overwrites
                    // the value and leaves its bit set, so the last value wins.
                    index = index or 1
                }
                1 -> {
                    inboxEmptyImage = composite.decodeIntElement(descriptor, 1)
                    index = index or 2
                }
                2 -> {
                    cardsDateFormat = composite.decodeStringElement(descriptor, 2)
                    index = index or 4
                }
                3 -> {
                    isSwipeRefreshEnabled = composite.decodeBooleanElement(descriptor, 3)
                    index = index or 8
                }
                else -> throw UnknownFieldException(element)
            }
        }

        composite.endStructure(descriptor)

        return CardConfig(
            index,
            cardPlaceHolderImage,
            inboxEmptyImage,
            cardsDateFormat,
            isSwipeRefreshEnabled
        )
    }

    override fun serialize(encoder: Encoder, value: CardConfig) {
        val composite = encoder.beginStructure(descriptor)

        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.cardPlaceHolderImage != -1) {
            composite.encodeIntElement(descriptor, 0, value.cardPlaceHolderImage)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.inboxEmptyImage != -1) {
            composite.encodeIntElement(descriptor, 1, value.inboxEmptyImage)
        }

        composite.encodeStringElement(descriptor, 2, value.cardsDateFormat)

        composite.encodeBooleanElement(descriptor, 3, value.isSwipeRefreshEnabled)

        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
