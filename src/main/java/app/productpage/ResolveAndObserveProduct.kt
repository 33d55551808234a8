/*
 * Observes a product by id, and then by handle when a variant id is given. The handle lookup
 * starts only after the first flow completes.
 */
package app.productpage

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProductPageViewModel.resolveAndObserveProduct(productId: String?, variantId: String?) {
    if (productId != null) {
        productDetailsRepository
            .fetchProductFlow(productId)
            .collectLatest { handleProductOpen(it) }
    }
    if (variantId != null) {
        productDetailsRepository
            .fetchProductFlowByHandle(variantId)
            .collectLatest { handleProductOpenRetry(it) }
    }
}
