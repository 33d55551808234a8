package app.product2

import basket.DefaultBasketRepository
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest drops work for a basket value once a newer one arrives.
 */
suspend internal fun loadWishlist(wishlistViewModel: WishlistViewModel) {
    (wishlistViewModel.basketRepository as DefaultBasketRepository).observeBasket().collectLatest(SelectIndexCollector(wishlistViewModel))
}
