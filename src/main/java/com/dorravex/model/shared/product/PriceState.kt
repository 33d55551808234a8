/*
 * Models a product price, with or without discount details, behind two shared accessors.
 */
package com.dorravex.model.shared.product

sealed class PriceState {
    /**
     * Each case yields its lowest-priced variation price.
     */
    val originalPrice: String
        get() = when (this) {
            is None -> lowestPricedVariationPrice
            is OriginalPrice -> lowestPricedVariationPrice
        }

    /**
     * True only for OriginalPrice holding a Discounted state; None never counts as discounted.
     */
    val isDiscounted: Boolean
        get() = this is OriginalPrice && discountState is ProductDiscountState.Discounted

    data class OriginalPrice(
        val lowestPricedVariationPrice: String,
        val discountState: ProductDiscountState
    ) : PriceState()

    data class None(val lowestPricedVariationPrice: String) : PriceState()
}
