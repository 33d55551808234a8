package com.dorravex.model.shared

import com.dorravex.model.shared.product.ProductVariationState

/**
 * Represents the input data for a user page.
 *
 * @param selectedVariation The selected product variation.
 * @param selectedOptionsSelector A map of selected options.
 * @param ctaQuantity The quantity for the call-to-action.
 */
data class UserPageInputData(
    val selectedVariation: ProductVariationState? = null,
    val selectedOptionsSelector: Map<String, String> = emptyMap(),
    val ctaQuantity: Int = 1,
)
