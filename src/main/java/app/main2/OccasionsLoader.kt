/*
 * Fills the view model with products from the configured occasions category and publishes them as
 * Ready with bookmark flags, then keeps merging wishlist changes in through
 * WishlistMergeCollector.
 */
package app.main2

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest

class OccasionsLoader(private val viewModel: RecommendationsViewModel) {
    
    suspend fun load() {
        // Without a category id, nothing is fetched and the state is left as it was.
        val categoryId = viewModel.vennConfig.infoConfig.occasionsCategoryId ?: return
        
        // Get products from category
        val pagedProducts = viewModel.productsEndpoint.fetchProducts(
            categoryId = categoryId,
            params = emptyMap(),
            sort = "RECOMMENDED",
            query = ""
        )
        
        // A null fetch result is stored as an empty list, so Ready is still published with no
        // products.
        viewModel.products = pagedProducts?.products ?: emptyList()
        
        // Map products to ProductState
        val bookmarkedItems = viewModel.wishlistRepository.getWishlistItems()
        val builder = viewModel.productStateMapper
        val products = viewModel.products.map { product ->
            val isBookmarked = bookmarkedItems.any { it.productId == product.id }
            builder.buildProductState(product, isBookmarked)
        }
        
        // Initialize with products but no recommendations yet
        viewModel.recommendationsFlow.value = Ready(products)
        
        // Subscribe to wishlist changes
        viewModel.wishlistRepository.wishlistItemsLiveData.asFlow()
            .collectLatest(WishlistMergeCollector(viewModel)::emit)
    }
}
