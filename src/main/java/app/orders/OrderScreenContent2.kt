/*
 * Chooses what the order screen shows from the view model's selected order, showing the orders
 * list when none is selected and that order's lines otherwise. It resolves the order and orders
 * themes from the fragment's config and wires the fragment's router and view model methods in as
 * the line callbacks.
 */
package app.orders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.orders.OrderTheme
import com.dorravex.model.theme.orders.OrdersTheme

class OrderScreenContent2(
    val fragment: OrderFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val state by fragment.viewModel.uiState.collectAsState()
        val theme = VennStyles.getTheme(
            fragment.vennConfig.getThemeConfig().orderTheme,
            fragment.vennConfig.getInfoConfig(),
            ScreenConfigurations.OrderScreen)
        val ordersTheme = VennStyles.getTheme(
            fragment.vennConfig.getThemeConfig().ordersTheme,
            fragment.vennConfig.getInfoConfig(),
            ScreenConfigurations.OrderScreen)
        // A missing order theme falls back to a default OrderTheme, while the orders theme stays
        // nullable and is passed on as null.
        val orderTheme = theme.theme as OrderTheme? ?: OrderTheme()
        val ordersTheme1 = ordersTheme.theme as OrdersTheme?
        if (state.selectedOrder == null) OrdersListScreen(fragment)
        state.selectedOrder?.let { order ->
            renderOrderLines(
                order = order,
                buttonLinker = fragment.buttonLinker,
                router = fragment.router,
                theme = orderTheme,
                ordersTheme = ordersTheme1,
                viewModel = fragment.viewModel,
                onProductCardClicked = fragment.router::showProductDetail,
                onAddToWishlistClicked = fragment.viewModel::onAddToWishlistClicked,
                onAddToBasketClicked = remember(fragment) { ProductIdAction(fragment, 0) },
                onSubscribeToRestockNotification = remember(fragment) { ProductIdAction(fragment, 1) },
                onQuantityUpdated = fragment.viewModel::onQuantityUpdated,
                onNumberPickerClicked = fragment.router::showQuantityPicker,
            )
        }
    }
}
