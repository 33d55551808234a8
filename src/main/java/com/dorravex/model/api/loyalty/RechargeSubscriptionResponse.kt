package com.dorravex.model.api.loyalty

import kotlinx.serialization.Serializable

/**
 * The link to the customer's subscription portal: whether the request succeeded, the portal's URL
 * under data, the error message otherwise.
 */
@Serializable
data class RechargeSubscriptionResponse(
    val url: String? = null,
    val success: Boolean = false,
    val data: Data = Data(),
    val error: String? = null,
) {
    @Serializable
    data class Data(val portalUrl: String = "")
}
