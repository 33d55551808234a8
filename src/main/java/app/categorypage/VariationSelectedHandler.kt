/*
 * Handles a chosen variation by passing it to the view model, and when no label theme is given it
 * also reloads that variation, shows the basket result and fires the callback.
 */
package app.categorypage

import app.basket2.AddToBasketResultHandler
import app.productpage.ProductPageViewModel
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.LabelTheme
import login.ErrorResult

internal class VariationSelectedHandler(
    private val viewModel: ProductPageViewModel,
    private val labelTheme: LabelTheme?,
    private val addToBasketViewUtil: AddToBasketResultHandler,
    private val onVariationSelect: () -> Unit,
) : (ProductVariationState) -> Unit {
    override fun invoke(variation: ProductVariationState) {
        viewModel.selectVariation(variation)
        // The run block executes only when labelTheme is null.
        labelTheme?.let {  }
            ?: kotlin.run {
                viewModel.loadProduct(variation.id)
                addToBasketViewUtil.showAddToBasketResult(ErrorResult)
                onVariationSelect.invoke()
            }
    }
}
