/*
 * Compares variations by price alone, so other fields never affect the result.
 */
package com.dorravex.model.shared.product

// Sorts by price, cheapest first
class MidOrHighestPricedVariationComparator : Comparator<ProductVariationState> {
    override fun compare(o1: ProductVariationState, o2: ProductVariationState): Int {
        // Equal prices return zero, so a stable sort keeps their input order.
        return (o1.price).compareTo(o2.price)
    }
}
