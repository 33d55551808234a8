package com.dorravex.model.api.loyalty

import kotlinx.serialization.Serializable

/**
 * The link to the customer's subscription portal.
 */
@Serializable
data class RechargeSubscriptionResponse(
    val url: String? = null,
)
