/*
 * Models one category menu entry that kotlinx.serialization decodes from JSON.
 */
package com.dorravex.model.api.brands

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required; other fields default to empty strings, and parentId reads the key parentID.
 */
@Serializable
data class CategoryMenuItem(
    val id: String,
    @SerialName("parentID") val parentId: String = "",
    val title: String = "",
    val handle: String = "",
    val image: String = "",
    val type: String = "",
)
