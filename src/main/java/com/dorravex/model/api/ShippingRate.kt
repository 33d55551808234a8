package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A shipping option chosen for a checkout.
 */
@Serializable
data class ShippingRate(
    @SerialName("handle")
    val handle: String? = null,
    @SerialName("title")
    val title: String? = null,
    @SerialName("price")
    val price: Double? = null,
)
