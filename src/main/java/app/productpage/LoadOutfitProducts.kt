/*
 * Fills the page's outfit list with products from a configured category, leaving out the product
 * itself. Each emitted product list is mapped to states and pushed into the UI state.
 */
package app.productpage

import app.productcard.CategoryProductsRequest
import app.settings.ShopifySharedPreferencesImpl
import com.dorravex.model.api.product.Product
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.collect

internal suspend fun ProductPageViewModel.loadOutfitProducts(product: Product, listsState: Ref.ObjectRef<PdpProductsState>) {
    // If no outfit category is configured, the function returns and nothing is loaded.
    val outfitCategoryId = (shopifySharedPreferences as ShopifySharedPreferencesImpl).config.outfitCategoryId ?: return

    val category = categoriesRepository.fetchCategory(outfitCategoryId)
    productListRepository.fetchCategoryProducts(CategoryProductsRequest(category))
        .filterNotNull()
        .asObservable()
        .collect { products ->
            // The product being shown is left out of its own outfit list
            val relatedProducts = products
                .filter { it.id != product.id }
                .map {
                    productStateMapper.buildProductState(it)
                }
            // Copying keeps the holder's other fields, such as variation products written by
            // loadVariationProducts into the same holder. Each emission replaces the outfit list.
            listsState.element = listsState.element.copy(outfitProducts = relatedProducts)
            _uiState.update { it.copy(pdpProductsState = listsState.element) }
        }
}
