/*
 * Toggles the wishlist bookmark for the given product, passing its first variation's id, or null
 * when it has no variations.
 */
package app.main2

import com.dorravex.model.shared.product.ProductState

class ProductAvailabilityUpdater(private val viewModel: RecommendationsViewModel) {
    
    suspend operator fun invoke(productState: ProductState) {
        viewModel.wishlistRepository.toggleBookmark(
            productState.id,
            productState.variations.firstOrNull()?.id
        )
    }
}
