/*
 * Serializable loyalty summary for one customer, holding tier, points, rewards, transactions and a
 * reward-rate table keyed by string; most fields default to null or empty.
 */
package com.dorravex.model.api.loyalty

import com.dorravex.model.config.Customer
import kotlinx.serialization.Serializable

@Serializable
data class LoyaltySummaryResponse(
   val customer: Customer,
   val tierSummary: LoyaltyTierSummary? = null,
   val qrContent: String? = null,
   val currentPoints: Int = 0,
   val rewardRateSummary  : Map<String, LoyaltyRewardRateSummary>? = null,
   val rewardSummary: LoyaltyRewardSummary? = null,
   val rewards: List<LoyaltyReward> = emptyList(),
   val loyaltyId: String? = null,
   val transactions: List<LoyaltyTransactions>? = emptyList(),
   val cumulativeSpend: Double? = null
) {
    /**
     * Falls back to 0 when there is no tier summary or index.
     */
    val tierIndex: Int get() = tierSummary?.tierIndex ?: 0

    // Reward rate keyed by the current tier index.
    fun rewardRateForTier(): LoyaltyRewardRateSummary? {
        // Unlike tierIndex, it returns null instead of using 0 when the tier index is absent; tier
        // index 2 looks up key "2".
        return rewardRateSummary?.get(tierSummary?.tierIndex?.toString() ?: return null)
    }
}
