package app.compose.screens

import com.dorravex.model.api.order.Order
import com.dorravex.model.shared.ScreenOrigin
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import retrofit2.HttpException

/**
 * Fills the chosen order's products: the products of its line items, as the order screen's cells
 * draw them (the state mapper's card states, bookmarked as the wishlist holds them). A request that
 * fails leaves the order without cells.
 */
class LoadOrderProducts(
    val viewModel: OrdersViewModel,
    val order: Order,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val ids = order.lineItems.mapNotNull { it.productId }.distinct()
        val products = try {
            viewModel.wishlistRepository.getProductsByIds(ids)
        } catch (e: IOException) {
            return
        } catch (e: HttpException) {
            return
        }
        val states = products.map { product ->
            viewModel.stateMapper.productsRepository.buildProductState(
                product,
                isWishList = viewModel.wishlistRepository.containsProduct(product.id),
                screenOrigin = ScreenOrigin.ORDERS,
            )
        }
        // Only while the same order is still chosen.
        viewModel._uiState.update { state ->
            if (state.selectedOrder?.id == order.id) state.copy(selectedOrder = order.copy(products = states)) else state
        }
    }
}
