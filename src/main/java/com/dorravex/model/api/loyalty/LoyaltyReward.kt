package com.dorravex.model.api.loyalty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One reward the customer can redeem; the rewards carousel selects it by id.
 */
@Serializable
data class LoyaltyReward(
    @SerialName("id")
    val id: String? = null,
    @SerialName("title")
    val title: String? = null,
    @SerialName("pointsCost")
    val pointsCost: Int? = null,
)
