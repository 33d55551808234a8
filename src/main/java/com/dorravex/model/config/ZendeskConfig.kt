package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Zendesk customer support integration
 */
@Serializable
data class ZendeskConfig(
    @SerialName("zendeskAppId")
    val zendeskAppId: String? = null,
    @SerialName("zendeskClientId")
    val zendeskClientId: String? = null,
    @SerialName("zendeskUrl")
    val zendeskUrl: String? = null,
    @SerialName("zendeskAccountKey")
    val zendeskAccountKey: String? = null,
)
