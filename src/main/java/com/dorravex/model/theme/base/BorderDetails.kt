/*
 * Serializable border width and color, both optional and null by default.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

@Serializable
data class BorderDetails(
    val width: Float? = null,
    val color: String? = null
)
