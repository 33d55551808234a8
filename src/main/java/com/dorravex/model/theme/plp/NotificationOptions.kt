/*
 * Wraps an optional notification behavior; the null default lets the input omit the field
 * entirely.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationOptions(
    @SerialName("notificationBehavior")
    val notificationBehavior: NotificationBehavior? = null,
)
