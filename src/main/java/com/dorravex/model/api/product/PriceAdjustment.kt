/*
 * Serializable holder for four optional Price values, each read from the JSON key that matches its
 * property name.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON that lacks any of these keys still decodes.
 */
@Serializable
data class PriceAdjustment(
    @SerialName("price")
    val price: Price? = null,
    @SerialName("compareAtPrice")
    val compareAtPrice: Price? = null,
    @SerialName("perDeliveryPrice")
    val perDeliveryPrice: Price? = null,
    @SerialName("unitPrice")
    val unitPrice: Price? = null
)
