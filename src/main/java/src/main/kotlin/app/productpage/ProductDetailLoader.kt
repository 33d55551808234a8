package app.productpage

import app.data.loaders.ActionHandler2
import com.dorravex.model.shared.product.ProductState
import timber.log.Timber

internal class ProductDetailLoader(
        private val viewModel: ProductPageViewModel,
        private val productState: ProductState
) {
    suspend operator fun invoke() {
        try {
            val currency = viewModel.vennConfig.currencies()

            // Details are loaded for the product in the configured currency; results go to
            // ActionHandler2 case 1.
            viewModel.productRepository.loadDetails(
                    currency,
                    productState.product,
                    ActionHandler2(viewModel, 1)
            )
        } catch (e: Exception) {
            // Failures are only logged; the state is not reset here.
            Timber.d(e)
        }
    }
}
