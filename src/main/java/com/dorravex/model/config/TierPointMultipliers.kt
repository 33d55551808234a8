/*
 * Serializable config holding two float multipliers, one discounted and one non-discounted, each
 * falling back to zero when its key is absent.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TierPointMultipliers(
    @SerialName("discountedMultiplier")
    val discountedMultiplier: Float = 0f,
    @SerialName("nonDiscountedMultiplier")
    val nonDiscountedMultiplier: Float = 0f,
)
