/*
 * Serializable page of products with an optional next-page cursor; absent fields become an empty
 * list or null.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.Serializable

@Serializable
data class ProductPage(
    val products: List<Product> = emptyList(),
    val nextCursor: String? = null,
)
