/*
 * Decodes one page of products with kotlinx.serialization, and every field has a default, so JSON
 * that lacks any of these keys still decodes.
 */
package com.dorravex.model.api.product

import com.dorravex.model.api.Category
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PagedProducts(
    @SerialName("products")
    val products: List<Product> = emptyList(),
    @SerialName("nextCursor")
    val nextCursor: String? = null,
    @SerialName("category")
    val category: Category? = null,
    @SerialName("searchTotalProducts")
    val searchTotalProducts: String? = null,
)
