/*
 * Pairs an order id with a status string for kotlinx.serialization; absent keys fall back to
 * defaults.
 */
package com.dorravex.model.api.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderStatus(
    @SerialName("orderId")
    val orderId: String = "",
    @SerialName("status")
    val status: String = ""
)
