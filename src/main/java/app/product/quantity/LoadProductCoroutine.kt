/*
 * Streams product details for the given id and hands each result to VariationStateUpdater;
 * collectLatest cancels an unfinished update when a newer result arrives.
 */
package app.product.quantity

import kotlinx.coroutines.flow.collectLatest

class LoadProductCoroutine(
    private val productId: String?,
    private val viewModel: QuantityPickerViewModel,
    private val variationId: String?,
) {
    suspend operator fun invoke() {
        productId?.let { productId ->
            viewModel.productDetailsRepository
                .fetchProductFlow(productId)
                .collectLatest { result -> VariationStateUpdater(viewModel, variationId)(result) }
        }
    }
}
