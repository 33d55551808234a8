/*
 * Holds one basket line: a product, the chosen variation id, quantity, a wishlist flag, and an
 * optional selling plan, note and bundle contents.
 */
package com.dorravex.model.shared

import com.dorravex.model.api.BundleProductCheckoutItem
import com.dorravex.model.api.product.Product
import com.dorravex.model.api.product.ProductVariationConfig

data class ProductBasketItem(
    val product: Product,
    val variationId: String,
    val quantity: Int,
    val isInWishlist: Boolean,
    val sellingPlanId: String?,
    val note: String? = null,
    val bundleProduct: List<BundleProductCheckoutItem>? = null
) {
    /**
     * This is looked up again on each read, and an unmatched id yields a default
     * ProductVariationConfig instead of null.
     */
    val variation: ProductVariationConfig
        get() = product.variations.firstOrNull { it.variationId == variationId }
            ?: ProductVariationConfig()
}
