/*
 * Toggles the wishlist bookmark using the product's first variation id, or null when the product
 * has no variations.
 */
package app.product2

import com.dorravex.model.shared.product.ProductState
import app.flow.collect.WishlistRepository

suspend internal fun defaultVariation(
    vm: WishlistViewModel,
    productState: ProductState
) {
    (vm.wishlistRepository as WishlistRepository).toggleBookmark(productState.id, productState.variations.firstOrNull()?.id)
}
