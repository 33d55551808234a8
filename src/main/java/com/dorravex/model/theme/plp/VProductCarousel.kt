/*
 * Deserializes a product carousel with a themed title, optional background color and product list.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.api.product.Product
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only titleLabel is required; absent backgroundColor becomes null and absent products an empty
 * list.
 */
@Serializable
data class VProductCarousel(
    @SerialName("titleLabel")
    val titleLabel: LabelTheme,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("products")
    val products: List<Product> = listOf()
)
