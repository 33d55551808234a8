/*
 * Maps the products named by this product's variations to states. It stores them with the product
 * in the lists holder and the UI state.
 */
package app.productpage

import com.dorravex.model.api.product.Product
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

internal suspend fun ProductPageViewModel.loadVariationProducts(product: Product, listsState: Ref.ObjectRef<PdpProductsState>) {
    val variationNames = product.variations.map { it.variationName }
    val relatedProducts = try {
        productListRepository.fetchOrderedProducts(variationNames).map {
            productStateMapper.buildProductState(it)
        }
    } catch (ex: Exception) {
        emptyList()
    }
    listsState.element = listsState.element.copy(product = product, variationProducts = relatedProducts)
    _uiState.update { it.copy(pdpProductsState = listsState.element) }
}
