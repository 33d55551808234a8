/*
 * Each time a wishlist list is emitted, rebuilds the view model's product states with fresh
 * bookmark flags and publishes the result to recommendationsFlow.
 */
package app.main2

import com.dorravex.model.api.WishlistItem
import kotlinx.coroutines.flow.FlowCollector

class WishlistMergeCollector(private val viewModel: RecommendationsViewModel) : FlowCollector<List<WishlistItem>> {
    override suspend fun emit(wishlistItems: List<WishlistItem>) {
        val builder = viewModel.productStateMapper
        

        val products = viewModel.products.map { product ->
            val isBookmarked = wishlistItems.any { it.productId == product.id }
            builder.buildProductState(product, isBookmarked)
        }
        
        // Update recommendations map if in Ready state
        val currentState = viewModel.recommendationsFlow.value
        val newState = if (currentState is Ready) {
            // Each outfit in a Ready state is rebuilt too, and entries whose product is null are
            // dropped; for example, an outfit of three where one lacks a product comes back with
            // two.
            val updatedRecommendations = currentState.recommendationsMap.mapValues { (_, outfits) ->
                outfits.map { outfit ->
                    outfit.mapNotNull { productState ->
                        productState.product?.let { product ->
                            val isBookmarked = wishlistItems.any { it.productId == productState.id }
                            builder.buildProductState(product, isBookmarked)
                        }
                    }
                }
            }
            
            Ready(
                products = products,
                recommendationsMap = updatedRecommendations
            )
        } else {
            // Any state other than Ready is replaced by Ready with an empty recommendations map.
            Ready(products = products)
        }
        
        viewModel.recommendationsFlow.value = newState
    }
}
