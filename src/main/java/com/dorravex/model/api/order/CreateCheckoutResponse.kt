/*
 * Checkout response from JSON: absent success decodes to null and absent userErrors to an empty
 * list.
 */
package com.dorravex.model.api.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateCheckoutResponse(
    @SerialName("success")
    val success: Checkout? = null,
    @SerialName("userErrors")
    val userErrors: List<CheckoutUserError> = emptyList()
)
