/*
 * Writes the picker's chosen quantity into the basket, reading the view state once and doing
 * nothing unless both a product and a selected quantity are set.
 */
package app.product.quantity

import com.dorravex.model.shared.product.ProductQuantityState

class AddToBasketCoroutine(
    private val viewModel: QuantityPickerViewModel,
) {
    operator fun invoke() {
        val viewState = viewModel.uiState.value

        if (viewState.selectedQuantity != null && viewState.product != null) {
            val product = viewState.product
            val quantity = viewState.selectedQuantity

            // The variation, note and selling plan are taken from the product's existing basket
            // line.
            viewModel.basketRepository.updateQuantity(
                product.id,
                (product.basketQuantity as? ProductQuantityState.Known)!!.variationId,
                quantity,
                product.note,
                (product.basketQuantity as? ProductQuantityState.Known)?.sellingPlanId,
            )
        }
    }
}
