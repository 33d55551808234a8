package com.dorravex.model.api.order

import com.dorravex.model.api.product.Price
import com.dorravex.model.theme.account.Address
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One order of the customer's order history; every field may be missing.
 */
@Serializable
data class Order(
    @SerialName("id")
    val id: String? = null,
    @SerialName("orderNumber")
    val orderNumber: String? = null,
    @SerialName("status")
    val status: OrdersStatus? = null,
    @SerialName("createdDate")
    val createdDate: String? = null,
    @SerialName("address")
    val address: Address? = null,
    @SerialName("lineItems")
    val lineItems: List<LineItemInfo> = emptyList(),
    @SerialName("subtotalPrice")
    val subtotalPrice: Price? = null,
    @SerialName("discountPrice")
    val discountPrice: Price? = null,
    @SerialName("totalPrice")
    val totalPrice: Price? = null,
)
