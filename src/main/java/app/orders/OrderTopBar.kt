package app.orders

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.support2.ColorUtils2
import app.theme.mapping.Router
import app.ui.label.ThemedLabel
import com.dorravex.model.api.order.Order
import com.dorravex.model.theme.orders.OrderTheme
import config.ButtonLinker
import modifiers.noRippleClickable
import topbar.VennTopBar

/**
 * The order screen's bar: the theme's navigation bar titled with its title (the order number
 * without one), and the back arrow of the orders bar when the theme has no leading items.
 */
@Composable
fun OrderTopBar(theme: OrderTheme, buttonLinker: ButtonLinker, router: Router, order: Order) {
    val navigationBar = theme.navigationBar
    VennTopBar(
        navigationBarTheme = navigationBar,
        buttonLinker = buttonLinker,
        leadingContent = if (navigationBar.options.leading.isNullOrEmpty()) {
            {
                Icon(
                    painterResource(2131231818),
                    null,
                    Modifier.size(28.dp).noRippleClickable { router.goBack() },
                    Color(ColorUtils2.parseColorOrDefault(-16777216, navigationBar.backButton?.textStyle?.textColor)),
                )
            }
        } else {
            null
        },
        title = {
            ThemedLabel(text = navigationBar.title?.text ?: order.orderNumber.orEmpty(), theme = navigationBar.title)
        },
    )
}
