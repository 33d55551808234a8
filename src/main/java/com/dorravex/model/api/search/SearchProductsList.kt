/*
 * Models one page of product search results with a cursor for continuing to the next page.
 */
package com.dorravex.model.api.search

import com.dorravex.model.api.product.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so JSON with missing keys still decodes.
 */
@Serializable
data class SearchProductsList (
    @SerialName("products")
    val products: List<Product>? = null,
    @SerialName("nextCursor")
    val nextCursor: String? = null,
    @SerialName("totalProducts")
    val totalProducts: String? = null
)
