package com.dorravex.model.api.filter.raw

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One filter value as the server sends it; FilterValue's serializer checks the fields after decoding.
 */
@Serializable
data class FilterValueResponse(
    @SerialName("name")
    val name: String? = null,
    @SerialName("value")
    val value: String? = null,
    @SerialName("isDefault")
    val isDefault: Boolean? = null,
)
