/*
 * Loads the wishlist and reports it to analytics. It then takes the first product emission for the
 * configured upsell category and maps each product into a ProductState, flagged by whether its id
 * matches a wishlist item. The resulting list replaces the upsell field in the view model state.
 */
package app.product2

import app.productcard.CategoryOpen
import com.dorravex.model.api.Category
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class WishlistUpsellCollector(
    private val viewModel: WishlistViewModel,
) {
    suspend fun collect() {
        val items = viewModel.wishlistRepository.getWishlistItems()
        viewModel.analytics.trackWishlistViewed(items)
        val categoryId = viewModel.vennConfig.getInfoConfig().wishlistUpsellCategoryId
        val items2 =
            if (categoryId == null) {
                emptyList()
            } else {
                viewModel.productsRepository
                    .load(CategoryOpen(Category(id = categoryId)))
                    .first()
                    .map { product ->
                        viewModel.productStateMapper.buildProductState(
                            product,
                            items.any { it.productId == product.id },
                        )
                    }
            }
        viewModel.uiState.update { it.copy(upsell = items2) }
    }
}
