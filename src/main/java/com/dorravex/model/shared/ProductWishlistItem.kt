/*
 * Pairs a wishlisted product with a variation id, which may be null.
 */
package com.dorravex.model.shared

import com.dorravex.model.api.product.Product

data class ProductWishlistItem(
    val product: Product,
    val variationId: String?
)
