/*
 * Serializable reference to a related product by id, with optional title, image and swatch colour
 * strings, each defaulting to null.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.Serializable

@Serializable
data class ProductRelation(
    val title: String? = null,
    val productId: String? = null,
    val image: String? = null,
    val swatchColor: String? = null,
)
