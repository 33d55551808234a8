package app.product2

import Kg.CategoryOpen
import com.dorravex.model.api.Category
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Loads the wishlist, reports it as viewed, then fills the upsell item list from the configured
 * upsell category, marking products already on the wishlist.
 */
class WishlistUpsellCollector(
    private val viewModel: WishlistViewModel,
) {
    suspend fun collect() {
        val items = viewModel.wishlistRepository.getWishlistItems()
        viewModel.analyticsRepository.trackWishlistViewed(items)
        // With no upsell category configured, the item list is set to empty instead of left
        // untouched.
        val categoryId = viewModel.vennConfig.getInfoConfig().wishlistUpsellCategoryId
        val items2 =
            if (categoryId == null) {
                emptyList()
            } else {
                Rp.B_2.h(
                    viewModel.productsRepository
                        .fetchProducts(CategoryOpen(Category(id = categoryId))),
                )
                    .first()
                    .map { product ->
                        viewModel.productMapper.buildProductState(
                            product,
                            items.any { it.productId == product.id },
                        )
                    }
            }
        viewModel.uiState.update { it.copy(items = items2) }
    }
}
