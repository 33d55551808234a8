/*
 * Toggles the product's wishlist bookmark using its first variation id, passing null when the
 * product lists no variations.
 */
package checkout

import com.dorravex.model.shared.product.ProductState

internal class RefreshProductCoroutine(
    private val viewModel: CheckoutViewModel,
    private val product: ProductState
) {
    suspend operator fun invoke() = viewModel.wishlistRepository.toggleBookmark(
        product.id,
        product.variations.firstOrNull()?.id
    )
}
