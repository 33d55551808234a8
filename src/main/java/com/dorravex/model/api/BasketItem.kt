package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One line of the stored basket: the product and variation ids with their quantity. Decoded from
 * the saved basket JSON, so every field but the ids has a default.
 */
@Serializable
data class BasketItem(
    @SerialName("productId")
    val productId: String,
    @SerialName("variationId")
    val variationId: String,
    @SerialName("quantity")
    val quantity: Int = 0,
    @SerialName("note")
    val note: String? = null,
    @SerialName("sellingPlanId")
    val sellingPlanId: String? = null,
    @SerialName("isLinkedItem")
    val isLinkedItem: Boolean = false,
    @SerialName("bundleProduct")
    val bundleProduct: List<BundleProductCheckoutItem>? = null,
)
