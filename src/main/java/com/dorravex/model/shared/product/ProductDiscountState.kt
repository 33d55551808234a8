/*
 * Either carries the pre-discount price and percentage as strings, or nothing.
 */
package com.dorravex.model.shared.product

sealed class ProductDiscountState {
    data class Discounted(val originalPrice: String, val percentage: String) : ProductDiscountState()
    object None : ProductDiscountState()
}
