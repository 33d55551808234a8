package app.orders.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.product.ui4.ChatWindowHolder
import app.ui.label.ThemedLabel
import com.dorravex.model.api.order.Order
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.orders.OrdersTheme
import spacing.padding

/**
 * The item content of an order's line item list (booking's ComposeActionHandler, kind 1: one item
 * per line item of [order]): the line item at the index in [cellTheme]'s cell, its status in the
 * label, its quantity in the sub-label and its tracking number in the caption, on the orders
 * theme's background when the cell has none.
 */
fun OrderLineItemRow(order: Order, cellTheme: ListCellTheme, theme: OrdersTheme): @Composable LazyItemScope.(Int) -> Unit =
    { index ->
        val item = order.lineItems[index]
        Column(
            Modifier
                .fillMaxWidth()
                .background(ChatWindowHolder.parseColor(cellTheme.backgroundColor) ?: ChatWindowHolder.parseColor(theme.backgroundColor) ?: Color.Transparent)
                .padding(cellTheme.padding),
        ) {
            (item.readableStatus ?: item.shipmentStatus?.name)?.let { ThemedLabel(text = it, theme = cellTheme.label) }
            ThemedLabel(text = item.quantity.toString(), theme = cellTheme.subLabel)
            item.trackingNumber?.let { ThemedLabel(text = it, theme = cellTheme.caption) }
        }
    }
