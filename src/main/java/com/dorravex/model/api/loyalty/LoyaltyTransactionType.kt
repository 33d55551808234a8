/*
 * Lists the kinds of loyalty transaction, each encoded to and decoded from the lowercase JSON
 * string in its SerialName.
 */
package com.dorravex.model.api.loyalty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Type of a
 * [LoyaltyTransactions][com.dorravex.model.api.loyalty.LoyaltyTransactions]
 * record.
 */
@Serializable
enum class LoyaltyTransactionType {
    /**
     * Decoding matches these SerialName strings, so renaming a constant leaves the JSON unchanged.
     */
    @SerialName("add") ADD,
    @SerialName("redeem") REDEEM,
    @SerialName("expire") EXPIRE,
    @SerialName("register") REGISTER,
    @SerialName("return") RETURN,
    @SerialName("promotion") PROMOTION
}
