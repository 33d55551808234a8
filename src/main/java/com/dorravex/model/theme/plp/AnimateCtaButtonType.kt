/*
 * Lists the animated button kinds; JSON reads and writes each by its @SerialName string, not its
 * Kotlin name.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AnimateCtaButtonType {
    @SerialName("wishlist")
    Wishlist,

    @SerialName("cart")
    Cart,

    @SerialName("notify")
    Notify,

    @SerialName("soldOut")
    SoldOut,
}
