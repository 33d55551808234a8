/*
 * Builds recommendation rows for one product and hands them to the view model. load gets the
 * product's related ids and fetches each id's recommended products through the view model's
 * endpoint. It then passes the rows and the current wishlist to updateRecommendations, which maps
 * every product to a ProductState and publishes the rows under the product's id.
 */
package app.main2

import com.dorravex.model.api.WishlistItem
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductState
import app.productcard.ProductStateMapper.Companion.buildProductState
import products.relatedProductIds

class RecommendationsLoader(
    private val productState: ProductState,
    private val viewModel: RecommendationsViewModel,
) {
    suspend fun load() {
        val relatedProductsIds = relatedProductIds(productState.product)
        val relatedProductsList = arrayListOf<List<Product>>()
        // With exactly one id the fetched list is repeated once per product image, so a product
        // with 3 images gets 3 identical rows and a product with no images gets none.
        if (relatedProductsIds.size == 1) {
            val result = viewModel.productsEndpoint.fetchProducts(relatedProductsIds.single(), emptyMap(), "RECOMMENDED", "")
            // One recommendations row for each image of the product
            repeat(productState.product?.images?.size ?: 0) { position ->
                result?.products?.let { relatedProductsList.add(position, it) }
            }

            val wishlistItems = viewModel.wishlistRepository.getWishlistItems()
            updateRecommendations(relatedProductsList, wishlistItems)
        } else {
            val wishlistItems = viewModel.wishlistRepository.getWishlistItems()
            // With zero ids nothing is fetched and no update is published; with several ids the
            // rows are published after each fetch, so they appear one by one.
            relatedProductsIds.forEach {
                val result = viewModel.productsEndpoint.fetchProducts(it, emptyMap(), "RECOMMENDED", "")
                result?.products?.let { products -> relatedProductsList.add(products) }
                updateRecommendations(relatedProductsList, wishlistItems)
            }
        }
    }

    private fun updateRecommendations(
        relatedProductsList: ArrayList<List<Product>>,
        wishlistItems: List<WishlistItem>,
    ) {
        val relatedProductsListState = arrayListOf<List<ProductState>>().apply {
            relatedProductsList.forEach { products ->
                val productStates = products.map {
                    // A product is marked wishlisted when any wishlist item carries its id.
                    it.buildProductState(
                        viewModel.productStateMapper,
                        wishlistItems.any { item -> item.productId == it.id }
                    )
                }
                add(productStates)
            }
        }
        viewModel.updateRecommendations(productState.id, relatedProductsListState)

    }
}
