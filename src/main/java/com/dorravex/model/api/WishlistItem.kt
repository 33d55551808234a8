/*
 * Wishlist entry model, a product id with an optional variation id.
 */
package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when either field is absent.
 */
@Serializable
data class WishlistItem(
    @SerialName("productId")
    val productId: String = "",
    @SerialName("variationId")
    val variationId: String? = null,
)
