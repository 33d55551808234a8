package com.dorravex.model.shared.product

import com.dorravex.model.api.product.SwatchConfig

/**
 * @property name - Eg. Color / Size
 * @property value - Eg. Green / Small
 */
data class ProductVariationOptionState(
    val name: String,
    val value: String,
    val swatchConfig: SwatchConfig?
)
