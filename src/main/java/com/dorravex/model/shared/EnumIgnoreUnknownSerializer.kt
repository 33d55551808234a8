/*
 * Base serializer for enums that reads unknown names as a fallback value instead of failing.
 * Subclasses pass all constants and the default, and both lookup maps are built once at
 * construction.
 */
package com.dorravex.model.shared

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

abstract class EnumIgnoreUnknownSerializer<T : Enum<T>>(
    values: Array<T>,
    private val defaultValue: T,
) : KSerializer<T> {
    /**
     * values.first() throws on an empty array, so at least one constant is required.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        values.first()::class.simpleName!!,
        PrimitiveKind.STRING
    )

    private val lookup = values.associateWith {
        getSerialName(it)
    }

    private val revLookup = values.associateBy {
        getSerialName(it)
    }

    override fun deserialize(decoder: Decoder): T {
        // Any text not in revLookup, including a different letter case, yields defaultValue.
        return revLookup[decoder.decodeString()] ?: defaultValue
    }

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeString(lookup.getValue(value))
    }

    private fun getSerialName(value: T): String {
        val stringValue = value.javaClass
            .getField(value.name)
            .getAnnotation(SerialName::class.java)?.value
        return stringValue ?: value.name
    }
}
