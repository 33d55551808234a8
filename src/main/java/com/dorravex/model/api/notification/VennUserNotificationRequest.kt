/*
 * Serializable request holding fcmToken, email and customerId; none has a default, so decoding
 * fails when any of these keys is missing.
 */
package com.dorravex.model.api.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VennUserNotificationRequest(
    @SerialName("fcmToken")
    val fcmToken: String,
    @SerialName("email")
    val email: String,
    @SerialName("customerId")
    val customerId: String,
)
