/*
 * Passes the product's id and the given variation id, which may be null, to the wishlist
 * repository's toggleBookmark.
 */
package app.product2

import com.dorravex.model.shared.product.ProductState
import app.flow.collect.WishlistRepository

suspend internal fun addProductToBasket(
    vm: WishlistViewModel,
    productState: ProductState,
    variationId: String?
) {
    (vm.wishlistRepository as WishlistRepository).toggleBookmark(productState.id, (variationId))
}
