/*
 * For each configured recommended product, loads its product, builds its ProductState and may
 * auto-add it to the basket. All results are then published to state as one map. Any exception
 * stops the pass and is only logged, so a partly built map is never stored.
 */
package checkout

import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.basket.BasketRecommendedProduct
import kotlinx.coroutines.flow.update
import timber.log.Timber

class LoadRecommendedProductsCoroutine
    (
    val recommendedInput: List<BasketRecommendedProduct>,
    val viewModel2: CheckoutViewModel
) {
    suspend operator fun invoke() {
        try {
            val resultMap =
                mutableMapOf<BasketRecommendedProduct, ProductState>()
            // Products are requested one at a time, in input order. If no product comes back for
            // an id, first() throws and the catch below ends the whole pass.
            recommendedInput.forEach { product: BasketRecommendedProduct ->
                val productResult = viewModel2.productsRepository.getProductsByIds(
                    listOf(product.productId ?: "")
                ).map {
                    viewModel2.productStateMapper.buildProductState(
                        product = it,
                    )
                }.first()

                // The removed-flag defaults to false, so auto-add happens until that preference is
                // set.
                if (product.autoAdd == true && !viewModel2.vennSharedPreferences.preferences.getBoolean("basketRecommendedProductRemoved", false)) {
                    viewModel2.addRecommendedProduct(
                        recommended = product,
                        product = productResult,
                        variationId = product.variantId
                    )
                }
                // Entries are keyed by the recommended-product entry itself, so equal entries
                // overwrite one another.
                resultMap[product] = productResult
            }
            viewModel2.mutableState.update {
                it.copy(
                    basketRecommendedProducts = resultMap
                )
            }
        } catch (exception: Exception) {
            Timber.d(exception)
        }
    }
}
