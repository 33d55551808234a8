package com.dorravex.model.api.order

import com.dorravex.model.api.product.Price
import com.dorravex.model.theme.account.Address
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import com.dorravex.model.shared.product.ProductState

/**
 * One order of the customer's order history (the order screens' OrderItem); every field may be
 * missing.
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
    @SerialName("orderTotalPrice")
    val orderTotalPrice: Price? = null,
    @SerialName("itemsSubtotal")
    val itemsSubtotal: Price = Price(),
    /** The order's page on the store (its return action opens it). */
    @SerialName("url")
    val url: String? = null,
    /** The order's products as the order screens draw them; filled in by the screen, not sent. */
    @Transient
    val products: List<ProductState> = emptyList(),
) {
    /** The number of items ordered: the line items' quantities added up. */
    val itemCount: Int get() = lineItems.sumOf { it.quantity }
}
