/*
 * Serializable wishlist bookmark variation whose variationId is optional and decodes to null when
 * missing.
 */
package com.dorravex.model.api.wishlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SyncWishlistBookmarkVariation(
    @SerialName("variationId")
    val variationId: String? = null
)
