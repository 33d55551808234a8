/*
 * Toggles the wishlist bookmark for a product, passing the id of its first variation, or null when
 * it has none.
 */
package app.data.loaders

import app.flow.collect.WishlistRepository
import com.dorravex.model.shared.product.ProductState

class ProductVariationLoadAction(private val repository: PageViewModel, private val product: ProductState) {
    suspend operator fun invoke() {
        // The cast throws if the view model's wishlistRepository is not a WishlistRepository.
        val wishlist = repository.wishlistRepository as WishlistRepository
        wishlist.toggleBookmark(product.id, product.variations.firstOrNull()?.id)
    }
}
