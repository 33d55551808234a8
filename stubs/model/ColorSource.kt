// Stands in for the parts of Shopify's Checkout Sheet Kit (com.shopify:checkout-sheet-kit, not served) that the kit's
// colour files in the first commit (model/ResourceId2, model/SRGB, model/ResourceThemes and their companions) use:
// the sealed base of a colour (an sRGB value or an Android colour resource) with its serializer, the two subclasses'
// serializers, and the four colours a colour scheme sets.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** A colour of the checkout sheet: [SRGB] (an ARGB value) or [ResourceId2] (an Android colour resource). */
abstract class ColorSource {
    companion object {
        /** Picks the subclass's serializer by the value's class (polymorphic, with a type key). */
        @JvmField
        val serializerLazy: Lazy<KSerializer<ColorSource>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            SealedClassSerializer(
                "com.shopify.checkoutsheetkit.Color",
                ColorSource::class,
                arrayOf(ResourceId2::class, SRGB::class),
                arrayOf<KSerializer<out ColorSource>>(ResourceId2Serializer, SRGBSerializer),
            )
        }
    }
}

/** The colours a colour scheme sets: the web view's background, the header's background and font, the progress bar. */
class ResourceColors(
    @JvmField val webViewBackground: ColorSource,
    @JvmField val headerBackground: ColorSource,
    @JvmField val headerFont: ColorSource,
    @JvmField val progressIndicator: ColorSource,
)

/** Reads and writes a [ResourceId2] as its one required element, "id". */
object ResourceId2Serializer : GeneratedSerializer<ResourceId2> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.shopify.checkoutsheetkit.Color.ResourceId", this, 1).apply {
            addElement("id", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer)

    override fun deserialize(decoder: Decoder): ResourceId2 {
        var seen = 0
        var id = 0
        val input = decoder.beginStructure(descriptor)
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    id = input.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The class's deserialization constructor throws when the id was missing.
        return ResourceId2(seen, id)
    }

    override fun serialize(encoder: Encoder, value: ResourceId2) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.id)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}

/** Reads and writes an [SRGB] as its one required element, "value". */
object SRGBSerializer : GeneratedSerializer<SRGB> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.shopify.checkoutsheetkit.Color.SRGB", this, 1).apply {
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer)

    override fun deserialize(decoder: Decoder): SRGB {
        var seen = 0
        var value = 0
        val input = decoder.beginStructure(descriptor)
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    value = input.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The class's deserialization constructor throws when the value was missing.
        return SRGB(seen, value)
    }

    override fun serialize(encoder: Encoder, value: SRGB) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.value)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
