package com.dorravex.model.api.filter.raw

import com.dorravex.model.api.filter.FilterValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A filter group as the server sends it; FilterGroup's serializer checks the fields after decoding.
 */
@Serializable
data class FilterGroupResponse(
    @SerialName("id")
    val id: String? = null,
    @SerialName("title")
    val title: String? = null,
    @SerialName("type")
    val type: String? = null,
    @SerialName("filters")
    val filters: List<FilterValue>? = null,
)
