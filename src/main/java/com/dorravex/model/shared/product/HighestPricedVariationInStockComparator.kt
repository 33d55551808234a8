/*
 * Orders non-null variations by price alone, lowest first.
 */
package com.dorravex.model.shared.product

class HighestPricedVariationInStockComparator : Comparator<ProductVariationState> {
    override fun compare(o1: ProductVariationState, o2: ProductVariationState): Int {
        // For example, a price of 2.5 against 4.0 returns a negative value.
        return (o1.price).compareTo(o2.price)
    }
}
