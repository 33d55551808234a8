/*
 * Handles the add action on a product in a list. A product with exactly one variation is added
 * straight to the basket through the view model's repository, and the outcome is shown through the
 * handler. A product with zero or several variations instead sends its id to the variation
 * selector callback.
 */
package app.productlist

import app.basket2.AddToBasketResultHandler
import basket.BasketRepository
import com.dorravex.model.shared.product.ProductState

class ProductListLambda(
    private val viewModel: ProductListViewModel,
    private val analyticsHelper: AddToBasketResultHandler,
    private val onGoToVariationSelector: (String) -> Unit,
) : (ProductState, Int) -> Unit {
    override fun invoke(
        ps: ProductState,
        position: Int,
    ) {
        val action: BasketAction =
            if (ps.variations.size == 1) {
                // This branch needs a non-null product, or the !! throws.
                AddToBasketResult(
                    (viewModel.basketRepository as BasketRepository).addToBasket(
                        product = ps.product!!,
                        variationId = ps.variations.first().id,
                    )
                )
            } else {
                GoToVariationSelector(productId = ps.id)
            }
        when (action) {
            is AddToBasketResult -> analyticsHelper.showAddToBasketResult(action.result)
            is GoToVariationSelector -> onGoToVariationSelector(action.productId)
        }
    }
}
