package app.orders

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.theme.orders.OrderTheme
import components.ThemedText
import com.dorravex.model.api.order.Order as OrderItem
import y.a_2

internal class OrderScreenContent(
    private val theme: OrderTheme,
    private val orderState: OrderItem,
    private val kind: Int
) {

    /**
     * Defaults to kind 0, the title bar showing the order number.
     */
    constructor(orderState: OrderItem, theme: OrderTheme) : this(theme, orderState, 0)

    @Composable
    fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                ThemedText(
                    modifier = androidx.compose.foundation.layout.d_2.e(Modifier, 1.0f),
                    title = a_2.d1(
                        R.string.order_param,
                        orderState.orderNumber
                    ),
                    themeConfig = theme.navigationBar.title
                )
            }
            // Kinds 1 and above render nothing when the theme hides the header; kind 1 shows the
            // header, every other kind the total.
            1 -> if (theme.displayHeader) renderOrderHeader(
                orderData = orderState,
                theme = theme
            )
            else -> if (theme.displayHeader) renderOrderTotal(
                orderData = orderState,
                theme = theme
            )
        }
    }
}
