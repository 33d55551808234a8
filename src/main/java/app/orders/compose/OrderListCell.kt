package app.orders.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.orders.OrdersTheme
import locals.LocalInfoConfig
import app.venn.util.formatted
import spacing.padding
import util.applyBackground
import com.dorravex.model.api.order.Order as OrderItem

/**
 * One order of the orders list, in the list theme's background and padding: its number, status,
 * date and total in the list header's label style; a tap opens it through [onItemClick].
 */
@Composable
fun OrderListCell(order: OrderItem, theme: OrdersTheme, onItemClick: (OrderItem) -> Unit) {
    val list = theme.list
    Column(
        Modifier
            .fillMaxWidth()
            .clickable { onItemClick(order) }
            .applyBackground(list.backgroundColor, RectangleShape)
            .padding(list.padding),
    ) {
        order.orderNumber?.let { ThemedLabel(text = it, theme = list.header) }
        order.status?.let { ThemedLabel(text = it.name, theme = list.header) }
        order.createdDate?.let { ThemedLabel(text = it, theme = list.header) }
        order.totalPrice?.let { ThemedLabel(text = it.formatted(LocalInfoConfig.current.priceDecimalPlaces), theme = list.header) }
    }
}
