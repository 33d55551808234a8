/*
 * Turns a fetched product result into a ProductState and passes it to onResult. The state combines
 * the wishlist flag with the basket quantity for the product's first variation.
 */
package app.productpage

import basket.BasketRepository
import app.flow.collect.WishlistRepository
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState

internal suspend fun ProductPageViewModel.productStateBuilder(result: Result<Product?>, onResult: (ProductState) -> Unit) {
    // A failed or null result produces no callback.
    val product = result.getOrNull() ?: return
    // Only the first variation is used. The product must have at least one, because first() throws
    // on an empty list.
    val productVariationState = product.variations.first()
    val isBookmark = (wishlistRepository as WishlistRepository).containsProduct(product.id)
    val variationId = productVariationState.variationId
    val productQuantityState = if (variationId == null) {
        ProductQuantityState.Unknown
    } else {
        var variationNoteParam: String? = null
        // Sums the quantities of all basket entries for this variation; the note comes from the last match
        val quantity = (basketRepository as BasketRepository).basket.sumOf { basketItem ->
            if (basketItem.productId == product.id && basketItem.variationId == variationId) {
                variationNoteParam = basketItem.note
                basketItem.quantity
            } else {
                0
            }
        }
        // Example: basket entries of 2 and 3 for this product and variation give a quantity of 5.
        // With no match, the quantity is 0 and the note is null.
        ProductQuantityState.Known(
            quantity,
            variationId,
            product.variations.find { it.variationId == variationId }?.variationName.orEmpty(),
            variationNoteParam,
            null,
        )
    }
    val newProductState = productStateMapper.buildProductState(product, isBookmark, productQuantityState)
    onResult(newProductState)
}
