package app.orders.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.product.ui4.ChatWindowHolder
import app.ui.label.ThemedLabel
import app.venn.util.formatted
import com.dorravex.model.api.order.Order
import com.dorravex.model.theme.orders.OrdersTheme
import locals.LocalInfoConfig
import spacing.padding

/**
 * One order of the orders list, in the theme's list cell: the order number in the cell's label,
 * the order date in its sub-label, the status in its caption and the total in its third label. A
 * tap calls [onItemClick] with the order.
 */
@Composable
fun OrderCell(order: Order, theme: OrdersTheme, onItemClick: (Order) -> Unit) {
    val cell = theme.list.cell
    Column(
        Modifier
            .fillMaxWidth()
            .clickable { onItemClick(order) }
            .background(ChatWindowHolder.parseColor(cell?.backgroundColor) ?: Color.Transparent)
            .padding(cell?.padding),
    ) {
        ThemedLabel(text = order.orderNumber.orEmpty(), theme = cell?.label)
        order.createdDate?.let { ThemedLabel(text = it, theme = cell?.subLabel) }
        order.status?.let { ThemedLabel(text = it.name, theme = cell?.caption) }
        order.totalPrice?.let { ThemedLabel(text = it.formatted(LocalInfoConfig.current.priceDecimalPlaces), theme = cell?.thirdLabel) }
    }
}
