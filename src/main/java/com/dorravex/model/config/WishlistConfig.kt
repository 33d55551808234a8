package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Configuration for wishlist functionality
 */
@Serializable
data class WishlistConfig(
    @SerialName("wishlistService")
    val wishlistService: String? = null,
    @SerialName("isEnabled")
    val isEnabled: Boolean = true,
)
