/*
 * Encodes and decodes ModuleInfo as a three-element structure of name, version and nested flag.
 * serialize writes the elements in index order; deserialize accepts them in whatever order the
 * decoder reports, records each in a bit mask, and passes the values and mask to ModuleInfo's
 * internal constructor, which rejects input missing any field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sdk.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("ClassNaming", "MagicNumber")
@OptIn(InternalSerializationApi::class)
internal object ModuleInfoSerializer : GeneratedSerializer<ModuleInfo> {
    /**
     * Three required elements whose indices 0 to 2 are the ones deserialize and serialize use, so
     * any reordering here must be matched in both.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.moengage.core.internal.model.ModuleInfo",
        this,
        3
    ).apply {
        addElement("name", false)
        addElement("version", false)
        addElement("isNestedModule", false)
    }

    override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Boolean.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): ModuleInfo {
        // Gains bit 1, 2 or 4 per decoded element, and 7 means all are present; for example, input
        // with only name and version leaves it at 3.
        var seenMask = 0
        var name: String? = null
        var version: String? = null
        var isNestedModule: Boolean = false
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var read = true
        while (read) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    name = input.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }

                1 -> {
                    version = input.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }

                2 -> {
                    isNestedModule = input.decodeBooleanElement(descriptor, 2)
                    seenMask = seenMask or 4
                }

                // DECODE_DONE ends the loop; any other unexpected index fails with
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> read = false
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // A field seen twice keeps its last decoded value, and the mask is unchanged.
        return ModuleInfo(name, seenMask, version, isNestedModule)
    }

    override fun serialize(encoder: Encoder, value: ModuleInfo) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.name)
        output.encodeStringElement(descriptor, 1, value.version)
        output.encodeBooleanElement(descriptor, 2, value.isNestedModule)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): kotlin.Array<KSerializer<*>> = super.typeParametersSerializers()
}
