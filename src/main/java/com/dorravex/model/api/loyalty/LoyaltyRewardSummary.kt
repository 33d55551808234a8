package com.dorravex.model.api.loyalty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
{
    "numberOfRewardsCollected": 0,
    "pointsUntilNextReward": 100,
    "rewardCost": 100
}
 */
@Serializable
data class LoyaltyRewardSummary(
    @SerialName("numberOfRewardsCollected")
    val numberOfRewardsCollected: Int = 0,
    @SerialName("pointsUntilNextReward")
    val pointsUntilNextReward: Int = 0,
    @SerialName("rewardCost")
    val rewardCost: Int = 0
)
