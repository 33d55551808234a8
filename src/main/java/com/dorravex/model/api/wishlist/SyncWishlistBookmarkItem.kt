/*
 * Pairs a bookmarked product with its variation; neither has a default, so decoding needs both
 * keys.
 */
package com.dorravex.model.api.wishlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SyncWishlistBookmarkItem(
    @SerialName("product")
    val product: SyncWishlistBookmarkProduct,
    @SerialName("variation")
    val variation: SyncWishlistBookmarkVariation
)
