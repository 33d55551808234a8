/*
 * Passes each basket item list from observeBasket to a SelectIndexCollector. collectLatest drops a
 * still-running call when a newer list arrives.
 */
package app.product2

import basket.BasketRepository
import kotlinx.coroutines.flow.collectLatest

suspend internal fun loadWishlist(wishlistViewModel: WishlistViewModel) {
    (wishlistViewModel.basketRepository as BasketRepository).observeBasket().collectLatest(
        SelectIndexCollector(wishlistViewModel, null) as suspend (List<com.dorravex.model.api.BasketItem>) -> Unit,
    )
}
