/*
 * Serializable layout item mapping string keys to LoyaltyTier values, read from "tiers" and empty
 * when that key is absent.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("VLoyaltyTierImageLinks")
@Serializable
data class VLoyaltyTierImageLinks(
    @SerialName("tiers") val tier: Map<String, LoyaltyTier> = mapOf()
) : VLayoutItemAttributes()
