/*
 * Serializable wrapper holding a required bookmarks list, encoded under the JSON key bookmarks.
 */
package com.dorravex.model.api.wishlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SyncWishlistRequest(
    @SerialName("bookmarks")
    val bookmarks: List<SyncWishlistBookmarkItem>
)
