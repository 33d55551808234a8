package com.dorravex.model.api.loyalty

import kotlinx.serialization.Serializable

/**
 * Summary of a loyalty tier.
 *
 * @property tierIndex Index of the tier.
 * @property tierName Name of the tier.
 */
@Serializable
data class LoyaltyTierSummary(
    val tierIndex: Int = 0,
    val tierName: String? = null
)
