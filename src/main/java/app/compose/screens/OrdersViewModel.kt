package app.compose.screens

import basket.BasketRepository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import kotlinx.coroutines.launch
import androidx.paging.PagingData
import config.VennConfig
import app.basket2.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import mapping.AttentiveConfigBuilder
import com.dorravex.model.api.order.Order as OrderItem
import com.dorravex.model.api.order.ReturnOrderResponse
import venn.orders.OrdersDependencies
import app.data.orders.OrdersPagingSource
import app.flow.collect.WishlistRepository

class OrdersViewModel(
    val ordersRepository: OrdersDependencies,
    val stateMapper: AttentiveConfigBuilder,
    val dispatcherProvider: DispatcherProvider,
    val wishlistRepository: WishlistRepository,
    val basketRepository: BasketRepository,
    val vennConfig: VennConfig,
) : ViewModel() {
    /**
     * The screen starts with nothing selected and no loading or error flags set.
     */
    internal val _uiState: MutableStateFlow<OrdersScreenState> =
        MutableStateFlow(OrdersScreenState(false, null, null, false, false, null))

    /**
     * Built once per view model, so every collector shares the same orders source.
     */
    val ordersSource: OrdersPagingSource = OrdersPagingSource(ordersRepository)

    val uiState: StateFlow<OrdersScreenState> = _uiState

    /** The pager's latest generation of orders, which the state's orders flow hands to the list. */
    internal val ordersPages: MutableStateFlow<PagingData<OrderItem>?> = MutableStateFlow(null)

    init {
        // The orders list's pages: each generation the pager gives goes into the state's orders.
        viewModelScope.launch { CollectPagingJob(this@OrdersViewModel)(this) }
    }

    /**
     * Passing null clears the current selection; other state fields are kept by copy.
     */
    fun updateSelection(orderItem: OrderItem?) {
        _uiState.update { it.copy(selectedOrder = orderItem, displayCancelOrderMessage = orderItem != null && it.displayCancelOrderMessage) }
        // The chosen order's cells come from its line items' products.
        if (orderItem != null && orderItem.products.isEmpty()) {
            viewModelScope.launch(dispatcherProvider.io) { LoadOrderProducts(this@OrdersViewModel, orderItem)(this) }
        }
    }

    /** Shows the cancel result dialog with the server's answer to a cancel request. */
    fun onOrderCancelled(response: ReturnOrderResponse) {
        _uiState.update {
            it.copy(displayCancelOrderMessage = true, cancelOrderSuccess = response.success, cancelOrderMessage = response.error)
        }
    }

    fun onAddToWishlistClicked(product: ProductState) {
        viewModelScope.launch(dispatcherProvider.io) { WishlistCheck(this@OrdersViewModel, product)(this) }
    }

    /** Sets the basket line of the product's known variation; an unknown one changes nothing. */
    fun onQuantityUpdated(product: ProductState, quantity: Int) {
        val known = product.basketQuantity as? ProductQuantityState.Known ?: return
        basketRepository.updateQuantity(product.id, known.variationId ?: return, quantity, product.note, known.sellingPlanId)
    }
}
