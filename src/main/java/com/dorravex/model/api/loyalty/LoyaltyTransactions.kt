package com.dorravex.model.api.loyalty

import kotlinx.serialization.Serializable

/**
 * One loyalty transaction record.
 *
 * @property transactionId Transaction record identifier.
 * @property type See [LoyaltyTransactionType].
 * @property date Transaction date as a string.
 * @property netPointsChange Net points change of this transaction. Defaults to `0`.
 * @property points Point amount as a string.
 */
@Serializable
data class LoyaltyTransactions(
    val transactionId: Int? = 0,
    val type: LoyaltyTransactionType? = null,
    val date: String? = null,
    val netPointsChange: Int = 0,
    val points: String? = null
)
