/*
 * Holds loyalty settings decoded by kotlinx.serialization, with per-tier data in three
 * string-keyed maps.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyInfo(
    @SerialName("appDownloadReward")
    val appDownloadReward: Int? = null,
    @SerialName("startingTierIndex")
    val startingTierIndex: Int? = 0,
    @SerialName("tierPointRequirements")
    val tierPointRequirements: Map<String, TierPointsRequirements>? = emptyMap(),
    @SerialName("tierCheckoutPoints")
    val tierCheckoutPoints: Map<String, TierCheckoutPoints>? = emptyMap(),
    @SerialName("tierPointMultipliers")
    val tierPointMultipliers: Map<String, TierPointMultipliers>? = emptyMap()
)
