/*
 * Toggles the product's wishlist entry, keyed by its id and its first variation's id. The
 * variation id is null when the product has no variations.
 */
package app.productpage

import app.flow.collect.WishlistRepository as WishlistRepositoryImpl
import com.dorravex.model.shared.product.ProductState

internal suspend fun ProductPageViewModel.toggleProductBookmark(productState: ProductState) {
    (wishlistRepository as WishlistRepositoryImpl).toggleBookmark(productState.id, productState.variations.firstOrNull()?.id)
}
