/*
 * Holds one decoded page of orders, with a paging cursor and a success flag.
 */
package com.dorravex.model.api.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrdersResponse(
    @SerialName("orders")
    val orders: List<Order>? = emptyList(),
    @SerialName("cursor")
    val cursor: String?,
    @SerialName("success")
    val success: Boolean = false,
)
