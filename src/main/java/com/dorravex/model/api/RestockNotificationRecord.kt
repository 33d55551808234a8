/*
 * Kotlinx-serializable pair of product and variation ids that makes up one restock notification
 * record.
 */
package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both ids have defaults, so a payload without either key still decodes.
 */
@Serializable
data class RestockNotificationRecord(
    @SerialName("productId")
    val productId: String = "",
    @SerialName("variationId")
    val variationId: String = ""
)
