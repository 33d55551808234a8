/*
 * Hands each selected item state from the wishlist repository to a WishlistClearCollector.
 * collectLatest cancels a still-running call when a newer value arrives.
 */
package app.product2

import kotlinx.coroutines.flow.collectLatest
import app.flow.collect.WishlistRepository

suspend internal fun basketFlow(vm: WishlistViewModel) =
    (vm.wishlistRepository as WishlistRepository).selectedItemState.collectLatest(
        WishlistClearCollector(vm, null) as suspend (com.dorravex.model.shared.ProductWishlistItem?) -> Unit,
    )
