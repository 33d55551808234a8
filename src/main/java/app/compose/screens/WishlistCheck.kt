/*
 * Toggles the product's wishlist bookmark through the view model's repository, passing its first
 * variation's id, or null when it has none.
 */
package app.compose.screens

import com.dorravex.model.shared.product.ProductState
import kotlinx.coroutines.CoroutineScope

class WishlistCheck(
    val viewModel: OrdersViewModel,
    val product: ProductState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.wishlistRepository.toggleBookmark(product.id, product.variations.firstOrNull()?.id)
    }
}
