/*
 * Serializable price and compare-at price for one country and currency, with every field null when
 * absent.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "country" is read into countryCode.
 */
@Serializable
data class InternationalPricing(
    @SerialName("country") val countryCode: String? = null,
    val currencyCode: String? = null,
    val price: Double? = null,
    val compareAtPrice: Double? = null
)
