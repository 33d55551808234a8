/*
 * Decodes one filter option through the raw FilterValueResponse and encodes it back into that
 * type. Decoding requires name and value and defaults isDefault, so any FilterValue that is built
 * has all three fields set. deserialize and deserializeArray parse with defaultJson and
 * FilterValueSerializer, which FilterGroup also uses for each nested entry.
 */
package com.dorravex.model.api.filter

import com.dorravex.model.api.BaseResponse
import com.dorravex.model.api.filter.raw.FilterValueResponse
import com.dorravex.model.shared.defaultJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = FilterValue.FilterValueSerializer::class)
data class FilterValue(
    val name: String,
    val value: String,
    val isDefault: Boolean,
) : BaseResponse() {
    override fun deserialize(jsonString: String): FilterValue {
        return defaultJson.decodeFromString(serializer(), jsonString)
    }

    override fun deserializeArray(jsonString: String): List<FilterValue> {
        return defaultJson.decodeFromString(ListSerializer(serializer()), jsonString)
    }

    companion object {
        // name and value are required; a missing isDefault counts as false
        private fun FilterValueResponse.toFilterValue(): FilterValue {
            // A null name is reported before value is checked, so a response missing both fails on
            // name.
            val name = name ?: throw IllegalArgumentException("FilterValue.name cannot be null")
            val value = value ?: throw IllegalArgumentException("FilterValue.value cannot be null")
            // For example, a response of name "Red" and value "red" with no isDefault gives
            // FilterValue("Red", "red", false).
            return FilterValue(name, value, isDefault ?: false)
        }
    }

    object FilterValueSerializer : KSerializer<FilterValue> {
        override fun deserialize(decoder: Decoder): FilterValue {
            // The raw type is decoded first so that absent fields arrive as nulls and the defaults
            // above can be applied.
            val rawProduct = decoder.decodeSerializableValue(FilterValueResponse.serializer())
            return rawProduct.toFilterValue()
        }

        override val descriptor: SerialDescriptor
            get() = FilterValueResponse.serializer().descriptor

        /**
         * isDefault is always written, so a value decoded without it is later encoded with an
         * explicit false.
         */
        override fun serialize(encoder: Encoder, value: FilterValue) {
            encoder.encodeSerializableValue(
                FilterValueResponse.serializer(),
                FilterValueResponse(
                    name = value.name,
                    value = value.value,
                    isDefault = value.isDefault
                )
            )
        }
    }
}
