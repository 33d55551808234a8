/*
 * Lists the animated button states that JSON can carry. Each state decodes from and encodes to its
 * @SerialName string, so renaming a Kotlin constant keeps the wire form, but changing a SerialName
 * stops existing JSON from matching.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AnimatedCtaState {
    @SerialName("wishlistCartState")
    WishlistCartState,

    @SerialName("pressWishlistCartState")
    PressWishlistCartState,

    @SerialName("inWishlistCartState")
    InWishlistCartState,

    @SerialName("wishlistSoldOutState")
    WishlistSoldOutState,

    @SerialName("wishlistNotifyState")
    WishlistNotifyState,

    @SerialName("pressWishlistNotifyState")
    PressWishlistNotifyState,

    @SerialName("inWishlistNotifyState")
    InWishlistNotifyState,

    @SerialName("pressCartState")
    PressCartState,
}
