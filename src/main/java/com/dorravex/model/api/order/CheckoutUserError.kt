/*
 * One checkout error read from JSON: a required type string, plus product and variation ids that
 * default to null when absent.
 */
package com.dorravex.model.api.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckoutUserError(
    @SerialName("userErrorType")
    val userErrorType: String,
    @SerialName("invalidBasketItemProductId")
    val invalidBasketItemProductId: String? = null,
    @SerialName("invalidBasketItemVariationId")
    val invalidBasketItemVariationId: String? = null
)
