/*
 * Serializable cart line read from the JSON keys id, quantity and properties; only id is required
 * to be non-null.
 */
package com.dorravex.model.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShopifyWebCartItem(
    @SerialName("id")
    val id: Long,
    @SerialName("quantity")
    val quantity: Int?,
    @SerialName("properties")
    val properties: Map<String, String>?,
)
