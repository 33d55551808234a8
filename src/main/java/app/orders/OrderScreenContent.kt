/*
 * Draws one piece of an order screen, chosen by kind. Kind 0 draws the order number as a
 * full-width title styled with the navigation bar title theme. Kind 1 draws the order header, and
 * any other kind draws the order total. The header and total are drawn only when the theme's
 * displayHeader is set.
 */
package app.orders

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.theme.orders.OrderTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.res.stringResource
import app.ui.label.ThemedLabel
import com.dorravex.android.R
import com.dorravex.model.api.order.Order as OrderItem

internal class OrderScreenContent(
    private val theme: OrderTheme,
    private val orderState: OrderItem,
    private val kind: Int
) {

    /**
     * This constructor fixes kind to 0, so instances built through it always draw the title.
     */
    constructor(orderState: OrderItem, theme: OrderTheme) : this(theme, orderState, 0)

    @Composable
    fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                ThemedLabel(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    text = stringResource(
                        R.string.order_param,
                        orderState.orderNumber.toString()
                    ),
                    theme = theme.navigationBar.title
                )
            }
            1 -> if (theme.displayHeader) renderOrderHeader(
                order = orderState,
                theme = theme
            )
            else -> if (theme.displayHeader) renderOrderTotal(
                order = orderState,
                theme = theme
            )
        }
    }
}
