/*
 * Streams basket entries for one product into handleBasketItems. A new emission cancels any
 * handling still in progress.
 */
package app.productpage

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProductPageViewModel.loadBasketItems(productId: String) {
    basketRepository
        .fetchProductBasket(productId)
        .collectLatest { handleBasketItems(it) }
}
