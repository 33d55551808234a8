/*
 * Carries an optional price, compareAtPrice and variationId from JSON; each defaults to null when
 * its key is absent.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WholesalePricing(
    @SerialName("compareAtPrice")
    val compareAtPrice: Price? = null,
    @SerialName("price")
    val price: Price? = null,
    @SerialName("variationId")
    val variationId: String? = null,
)
