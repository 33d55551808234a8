package com.dorravex.model.api.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One basket line of a checkout request.
 */
@Serializable
data class CheckoutRequestBasketItem(
    @SerialName("productId")
    val productId: String,
    @SerialName("variationId")
    val variationId: String,
    @SerialName("quantity")
    val quantity: Int,
    @SerialName("sellingPlanId")
    val sellingPlanId: String? = null,
)
