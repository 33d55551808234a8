/*
 * Serializable icon settings: an optional width and URL, both null when absent.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.Serializable

@Serializable
data class ProductCellTagIconConfig(
    val width: Int? = null,
    val url: String? = null
)
