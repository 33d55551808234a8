package app.orders

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.compose.screens.ScreenContentLambda
import app.compose.screens.ScreenContentRenderer
import com.dorravex.model.api.order.Order
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.orders.OrdersTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import topbar.VennTopBar

/**
 * The orders screen while no order is chosen: the orders theme's bar with its back arrow
 * (ScreenContentLambda 0) over the customer's orders as paging loads them, in the list of the
 * orders screen's style (ScreenContentRenderer 0: the empty state, the loading indicator, the rows).
 */
@Composable
fun OrdersListScreen(fragment: OrderFragment) {
    val info = fragment.vennConfig.getInfoConfig()
    val ordersTheme = VennStyles.getTheme(fragment.vennConfig.getThemeConfig().ordersTheme, info, ScreenConfigurations.Orders)
        .theme as OrdersTheme? ?: OrdersTheme()
    val style = VennStyles.getStyle(info, ScreenConfigurations.Orders)
    val state = fragment.viewModel.uiState.collectAsState()
    // The list reads the state through a MutableState, as the renderer's other screens hand it.
    val ordersState: MutableState<Any?> = remember(fragment) { mutableStateOf(state.value) }
    ordersState.value = state.value
    // Opened for one order (VennNavigator.showOrder's orderID): that order is chosen once found.
    val orderId = fragment.arguments?.getString("orderID")
    if (orderId != null) LaunchedEffect(orderId) { findOrder(fragment, orderId)?.let(fragment.viewModel::updateSelection) }
    Column {
        VennTopBar(
            navigationBarTheme = ordersTheme.navigationBar,
            buttonLinker = fragment.buttonLinker,
            leadingContent = { ScreenContentLambda(0, fragment, ordersTheme)(Unit, currentComposer, 0) },
        )
        ScreenContentRenderer(ordersState, style, ordersTheme, fragment, 0)(Unit, currentComposer, 0)
    }
}

/** The order of [orderId] among the customer's orders, page after page; null when it isn't one of them. */
private suspend fun findOrder(fragment: OrderFragment, orderId: String): Order? = withContext(Dispatchers.IO) {
    val dependencies = fragment.viewModel.ordersRepository
    val email = dependencies.vennSharedPreferences.customer?.email ?: return@withContext null
    var cursor: String? = null
    do {
        val page = dependencies.ordersApi.getOrders(email, cursor, null)
        page.orders.orEmpty().firstOrNull { it.id == orderId }?.let { return@withContext it }
        cursor = page.cursor
    } while (cursor != null)
    null
}
