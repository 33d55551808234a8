package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Which count a tab bar item shows as its badge.
 */
@Serializable
enum class VennTabBarItemBadge {
    @SerialName("wishlistCount")
    WishlistCount,
    @SerialName("basketCount")
    BasketCount,
    @SerialName("none")
    None,
}
