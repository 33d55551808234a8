/*
 * Media record usable by kotlinx serialization and Java serialization; absent source becomes empty
 * string.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.Serializable

@Serializable
data class ShopifyMedia(
    val src: String = "",
    val width: Int? = null,
    val height: Int? = null,
    val type: MediaType? = null,
    val altText: String? = null
) : java.io.Serializable
