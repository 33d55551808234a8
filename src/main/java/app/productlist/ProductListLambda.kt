package app.productlist

import app.basket2.AddToBasketResultHandler
import app.util.addToBasket
import com.dorravex.model.shared.product.ProductState

class ProductListLambda(
    private val viewModel: ProductListViewModel,
    private val analyticsHelper: AddToBasketResultHandler,
    private val onGoToVariationSelector: (String) -> Unit,
) : (ProductState, Int) -> Unit {
    /**
     * A product with exactly one variation is added straight to the basket; any other count,
     * including zero, opens the variation selector instead.
     */
    override fun invoke(
        ps: ProductState,
        position: Int,
    ) {
        val action: BasketAction =
            if (ps.variations.size == 1) {
                // The double-bang on product throws if a single-variation state has a null
                // product.
                BasketAction.AddToBasketResult(
                    viewModel.basketRepository.addToBasket(
                        product = ps.product!!,
                        variationId = ps.variations.first().id,
                    )
                )
            } else {
                BasketAction.GoToVariationSelector(productId = ps.id)
            }
        when (action) {
            is BasketAction.AddToBasketResult -> analyticsHelper.showAddToBasketResult(action.result)
            is BasketAction.GoToVariationSelector -> onGoToVariationSelector(action.productId)
        }
    }
}
