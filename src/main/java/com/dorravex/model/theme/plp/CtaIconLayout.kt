/*
 * Serializable set of CTA icon kinds, each read from a camel-case name.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CtaIconLayout {
    @SerialName("quantityPicker")
    QuantityPicker,

    @SerialName("wishlist")
    Wishlist,

    @SerialName("share")
    Share,
}
