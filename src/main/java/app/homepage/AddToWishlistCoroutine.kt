/*
 * Calls the wishlist repository's toggleBookmark for this product, passing its first variation's
 * id, or null when it has no variations.
 */
package app.homepage

import com.dorravex.model.shared.product.ProductState

class AddToWishlistCoroutine internal constructor(
    private val viewModel: PageViewModel,
    private val product: ProductState,
) {

    suspend operator fun invoke() {
        viewModel.wishlistRepository.toggleBookmark(
            productId = product.id,
            variationId = product.variations.firstOrNull()?.id
        )
    }

}
