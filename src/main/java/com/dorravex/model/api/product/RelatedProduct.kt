package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A product linked to another one, shown in the related-products rows by its id.
 */
@Serializable
data class RelatedProduct(
    @SerialName("productId")
    val productId: String? = null,
    @SerialName("image")
    val image: String? = null,
    @SerialName("title")
    val title: String? = null,
)
