/*
 * Serializable pair of image URLs; either key may be absent and then decodes as null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class DrawableStates(
    val defaultImageUrl: String? = null,
    val selectedImageUrl: String? = null
)
