/*
 * Lists the CTA kinds, and each @SerialName gives the JSON string for its constant.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, decoding throws if the string matches none of these names.
 */
@Serializable
enum class CtaType {
    @SerialName("preOrder")
    PreOrder,

    @SerialName("sale")
    Sale,

    @SerialName("comingSoon")
    ComingSoon,

    @SerialName("soldOut")
    SoldOut,

    @SerialName("outOfStock")
    OutOfStock,

    @SerialName("checkout")
    Checkout,

    @SerialName("bundle")
    Bundle,

    @SerialName("addToBasket")
    AddToBasket
}
