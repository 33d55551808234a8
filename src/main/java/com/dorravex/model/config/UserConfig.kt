package com.dorravex.model.config

import kotlinx.serialization.Serializable

/**
 * Settings of the customer's own lists.
 */
@Serializable
data class UserConfig(
    val wishListConfig: WishlistConfig = WishlistConfig(),
)
