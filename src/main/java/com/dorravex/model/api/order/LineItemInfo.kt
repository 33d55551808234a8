/*
 * Carries one order line item for kotlinx.serialization; every field has a default, so JSON
 * lacking any key still decodes.
 */
package com.dorravex.model.api.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the two status fields are var, so they can be changed after decoding.
 */
@Serializable
data class LineItemInfo(
    @SerialName("productId")
    val productId: String? = null,
    @SerialName("variationId")
    val variationId: String? = null,
    @SerialName("trackingLink")
    val trackingLink: String? = null,
    @SerialName("trackingNumber")
    val trackingNumber: String? = null,
    @SerialName("quantity")
    val quantity: Int = 0,
    @SerialName("shipmentStatus")
    var shipmentStatus: OrdersStatus? = null,
    @SerialName("readableStatus")
    var readableStatus: String? = null
)
