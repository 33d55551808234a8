/*
 * Builds a FilterGroup from JSON by first decoding the raw FilterGroupResponse and then requiring
 * each of its fields, and encodes one by copying its fields back into a FilterGroupResponse. Both
 * directions therefore share the raw type's wire format. The nested filters list holds FilterValue
 * objects, so each entry goes through FilterValueSerializer. deserialize and deserializeArray both
 * parse with defaultJson and this serializer.
 */
package com.dorravex.model.api.filter

import com.dorravex.model.api.BaseResponse
import com.dorravex.model.api.filter.raw.FilterGroupResponse
import com.dorravex.model.shared.defaultJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = FilterGroup.FilterGroupSerializer::class)
data class FilterGroup(
    val id: String,
    val title: String,
    val type: String,
    val filters: List<FilterValue>,
) : BaseResponse() {
    override fun deserialize(jsonString: String): FilterGroup {
        return defaultJson.decodeFromString(serializer(), jsonString)
    }

    /**
     * The whole string must be a JSON array; each element is checked the same way as a single
     * group.
     */
    override fun deserializeArray(jsonString: String): List<FilterGroup> {
        return defaultJson.decodeFromString(ListSerializer(serializer()), jsonString)
    }

    object FilterGroupSerializer: KSerializer<FilterGroup> {
        override fun deserialize(decoder: Decoder): FilterGroup {
            // Decoding into the raw type first lets a missing field arrive as null and be reported
            // by name.
            val rawProduct = decoder.decodeSerializableValue(FilterGroupResponse.serializer())
            return rawProduct.toFilterGroup()
        }

        /**
         * Borrowing the raw descriptor keeps the reported shape identical to what serialize and
         * deserialize read and write.
         */
        override val descriptor: SerialDescriptor
            get() = FilterGroupResponse.serializer().descriptor

        override fun serialize(encoder: Encoder, value: FilterGroup) {
            encoder.encodeSerializableValue(
                FilterGroupResponse.serializer(),
                FilterGroupResponse(
                    id = value.id,
                    title = value.title,
                    type = value.type,
                    filters = value.filters
                )
            )
        }

        // Every field of the raw response is required
        private fun FilterGroupResponse.toFilterGroup(): FilterGroup {
            // The fields are checked in order and the first null one throws; a response missing
            // both title and type fails with the title message.
            val id = id ?: throw IllegalArgumentException("FilterGroup.id cannot be null")
            val title = title ?: throw IllegalArgumentException("FilterGroup.title cannot be null")
            val type = type ?: throw IllegalArgumentException("FilterGroup.type cannot be null")
            val filters = filters ?: throw IllegalArgumentException("FilterGroup.filters cannot be null")
            return FilterGroup(id, title, type, filters)
        }
    }
}
