/*
 * Serializable request body for placing an order, carrying basket items plus optional customer,
 * shipping rate, tokens, total and discount code.
 */
package com.dorravex.model.api.order

import com.dorravex.model.api.ShippingRate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * shippingRate uses the serialized key shipping-rate, while every other field keeps its property
 * name.
 */
@Serializable
data class CheckoutOrderRequest(
    val basket: List<CheckoutRequestBasketItem> = emptyList(),
    val customer: CheckoutRequestCustomer? = null,
    @SerialName("shipping-rate") val shippingRate: ShippingRate? = null,
    val token: String? = null,
    val total: Double? = null,
    val fcmToken: String? = null,
    val discountCode: String? = null,
)
