/*
 * Rebuilds the product's state through productStateBuilder on each emission of its details flow.
 */
package app.productpage

import com.dorravex.model.shared.product.ProductState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProductPageViewModel.loadProductStateFlow(productId: String, onResult: (ProductState) -> Unit) =
    productDetailsRepository
        .fetchProductFlow(productId)
        .collectLatest { productStateBuilder(it, onResult) }
