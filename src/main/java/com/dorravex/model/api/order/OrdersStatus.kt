/*
 * Lists the states an order can be in, each mapped by SerialName to the lowercase string used in
 * JSON.
 */
package com.dorravex.model.api.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class OrdersStatus {
    @SerialName("refunded")
    Refunded,

    @SerialName("cancelled")
    Cancelled,

    @SerialName("shipped")
    Shipped,

    @SerialName("fulfilled")
    Fulfilled,

    @SerialName("delivered")
    Delivered,

    @SerialName("processing")
    Processing
}
