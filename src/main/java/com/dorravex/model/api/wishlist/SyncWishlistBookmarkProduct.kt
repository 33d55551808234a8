/*
 * Identifies a bookmarked product by an optional id, which defaults to null when absent.
 */
package com.dorravex.model.api.wishlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SyncWishlistBookmarkProduct(
    @SerialName("id")
    val id: String? = null
)
