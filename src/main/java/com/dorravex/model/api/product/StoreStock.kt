/*
 * Stock entry pairing a variation id with a quantity; absent keys decode as null.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreStock(
    @SerialName("variationId")
    val variationId: String? = null,
    @SerialName("quantity")
    val quantity: Int? = null
)
