/*
 * Decodes a price from JSON, where the amount and the currency code may each be missing and then
 * stay null.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Price(
    @SerialName("amount")
    val amount: Double? = null,
    @SerialName("currencyCode")
    val currencyCode: String? = null,
)
