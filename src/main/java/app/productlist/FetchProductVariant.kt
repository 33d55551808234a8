/*
 * Toggles the wishlist bookmark for the product, passing its first variation's id, or null when it
 * has no variations.
 */
package app.productlist

import com.dorravex.model.shared.product.ProductState

class FetchProductVariant(
    private val viewModel: ProductListViewModel,
    private val product: ProductState,
) {
    suspend operator fun invoke() {
        viewModel.wishlistRepository.toggleBookmark(
            product.id,
            product.variations.firstOrNull()?.id
        )
    }
}
