/*
 * Orders nullable variations by price, lowest first.
 */
package com.dorravex.model.shared.product

class HighestPricedVariationWholesaleComparator : Comparator<ProductVariationState?> {
    override fun compare(o1: ProductVariationState?, o2: ProductVariationState?): Int {
        // compareValues ranks a null variation below any priced one.
        return compareValues(o1?.price, o2?.price)
    }
}
