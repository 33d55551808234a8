package com.dorravex.model.api.brands

import kotlinx.serialization.Serializable

/**
 * A category menu fetched by its handle; the brands screen lists its top-level entries.
 */
@Serializable
data class CategoryMenu(
    val parents: List<CategoryMenuItem> = emptyList(),
)
