package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents an automatic push notification in the configuration
 */
@Serializable
data class AutomaticPushNotification(
    @SerialName("pushContent")
    val pushContent: String = "",
    @SerialName("pushDeliveryCondition")
    val pushDeliveryCondition: String = "",
    @SerialName("pushDeliveryDelay")
    val pushDeliveryDelay: Int = 0,
    @SerialName("deeplink")
    val deeplink: String? = null,
    @SerialName("pushTitle")
    val pushTitle: String? = null
)
