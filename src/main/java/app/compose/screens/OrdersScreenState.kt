package app.compose.screens

import androidx.paging.PagingData
import com.dorravex.model.api.order.Order
import kotlinx.coroutines.flow.Flow

/**
 * State of the orders screens: the paged orders of the list, the order opened from it and the
 * outcome of a cancel request (shown in a dialog while [displayCancelOrderMessage] is set).
 */
data class OrdersScreenState(
    @JvmField val isLoading: Boolean,
    @JvmField val orders: Flow<PagingData<Order>>?,
    @JvmField val selectedOrder: Order?,
    @JvmField val displayCancelOrderMessage: Boolean,
    @JvmField val cancelOrderSuccess: Boolean,
    @JvmField val cancelOrderMessage: String?,
)
