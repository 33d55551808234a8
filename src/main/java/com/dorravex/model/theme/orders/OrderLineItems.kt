package com.dorravex.model.theme.orders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The line-item look for each shipment status of an order.
 */
@Serializable
data class OrderLineItems(
    @SerialName("delivered")
    val delivered: OrderLineItemsDetail? = null,
    @SerialName("processing")
    val processing: OrderLineItemsDetail? = null,
    @SerialName("cancelled")
    val cancelled: OrderLineItemsDetail? = null,
    @SerialName("refunded")
    val refunded: OrderLineItemsDetail? = null,
    @SerialName("shipped")
    val shipped: OrderLineItemsDetail? = null,
)
