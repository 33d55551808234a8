package app.orders.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.dorravex.model.api.order.Order
import com.dorravex.model.theme.orders.OrdersTheme

/**
 * The account's orders as paging loads them, filling the screen: the rows that
 * [OrdersLazyListBuilder] lays out for [kind] (0 for the Einstein style, any other for Hypatia),
 * then the loading row. A tap on an order calls [onItemClick].
 */
@Composable
fun OrdersList(orders: LazyPagingItems<Order>?, theme: OrdersTheme, onItemClick: (Order) -> Unit, kind: Int) {
    LazyColumn(Modifier.fillMaxSize()) { OrdersLazyListBuilder(orders, theme, onItemClick, kind)(this) }
}
