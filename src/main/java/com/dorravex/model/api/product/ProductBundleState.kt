/*
 * Pairs a list of bundle items with an integer maxItems value.
 */
package com.dorravex.model.api.product

data class ProductBundleState(
    val productBundleItems:List<ProductBundleItemState>,
    val maxItems:Int
)
