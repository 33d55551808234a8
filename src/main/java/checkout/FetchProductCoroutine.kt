/*
 * Toggles the wishlist bookmark for a product's id and its first variation, or a null variation id
 * when it has none.
 */
package checkout

import com.dorravex.model.shared.product.ProductState

internal class FetchProductCoroutine(
    private val viewModel: CheckoutViewModel,
    private val product: ProductState
) {
    suspend operator fun invoke() = viewModel.wishlistRepository.toggleBookmark(
        product.id,
        product.variations.firstOrNull()?.id
    )
}
