/*
 * Turns a product lookup result into the picker's product state. For the requested variation, it
 * totals the quantities of every basket line with the same product and variation ids and takes the
 * note from the last such line. It then builds a Known quantity state and passes it through
 * productStateMapper. The result replaces only the product field of the view model's state, so a
 * quantity the user already picked is kept.
 */
package app.product.quantity

import basket.BasketRepository
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductQuantityState
import kotlinx.coroutines.flow.update

class VariationStateUpdater(
    private val viewModel: QuantityPickerViewModel,
    private val variationId: String?,
) {
    private fun getCountOfSameIdsAndExtractNote(
        variationId: String,
        productId: String,
    ): Pair<Int, String?> {
        val items = (viewModel.basketRepository as BasketRepository).getItems()
        // Example: two matching lines with quantities 2 and 3 give a count of 5.
        val count =
            items
                .filter { item ->
                    item.productId == productId && item.variationId == variationId
                }.sumBy { item -> item.quantity }
        // With several matching lines, the note comes from the last one; with none, the note is
        // null.
        val note = items.lastOrNull { item ->
            item.productId == productId && item.variationId == variationId
        }?.note

        return Pair(count, note)
    }

    suspend operator fun invoke(result: Result<Product?>) {
        // A failed result or a null product leaves the state unchanged.
        result.onSuccess { product ->
            if (product == null) return@onSuccess
            viewModel.state.update { oldState ->
                val basketQuantity =
                    variationId?.let { variationId ->
                        val (totalQuantity, note) =
                            getCountOfSameIdsAndExtractNote(
                                variationId,
                                product.id,
                            )
                        // A variation missing from the product's list gets an empty name.
                        val variationName =
                            product.variations?.firstOrNull {
                                it.variationId == variationId
                            }?.variationName ?: ""
                        ProductQuantityState.Known(
                            quantity = totalQuantity,
                            variationId = variationId,
                            variationName = variationName,
                            note = note,
                            null,
                        )
                    } ?: ProductQuantityState.Unknown

                val newState =
                    viewModel.productStateMapper.buildProductState(
                        product,
                        basketQuantity = basketQuantity,
                    )

                oldState.copy(product = newState)
            }
        }
    }
}
