/*
 * Serializable web cart holding an item list that may be null.
 */
package com.dorravex.model.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShopifyWebCart(
    @SerialName("items")
    val items: List<ShopifyWebCartItem>?
) {
    /**
     * Joins the item ids with commas, so ids 12 and 34 give "12,34"; it is null when items is
     * null.
     */
    val allProductId: String?
        get() = items?.joinToString(",") { it.id.toString() }
}
