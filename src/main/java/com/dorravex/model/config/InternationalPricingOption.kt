/*
 * Serializable country and currency code pair; a missing key leaves that field null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class InternationalPricingOption(
    val countryCode: String? = null,
    val currencyCode: String? = null,
)
