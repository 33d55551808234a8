package com.dorravex.model.api.loyalty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The points a tier earns for an amount spent, e.g. 10 points per 1 GBP.
 */
@Serializable
data class LoyaltyRewardRateSummary(
    @SerialName("numberOfPoints")
    val numberOfPoints: Int = 0,
    @SerialName("amountToSpend")
    val amountToSpend: Int = 0,
    @SerialName("currencyCode")
    val currencyCode: String = "",
)
