/*
 * Resets the action flow to idle, then collects product suggestions for the cart into a login
 * collector in mode 0.
 */
package app.login2

import com.dorravex.model.shared.ShopifyWebCart

internal class LoadCartProducts(
    private val viewModel: EmailLoginViewModel,
    private val cart: ShopifyWebCart
) {
    suspend fun run() {
        viewModel.events.tryEmit(IdleAction)
        // A cart without product ids stops here, after the idle action has already been sent.
        val productId = cart.allProductId ?: return
        viewModel.pageService.fetchProductSuggestions(productId).collect(LoginCollector(viewModel, 0))
    }
}
