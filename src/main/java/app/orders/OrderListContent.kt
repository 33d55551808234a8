/*
 * Draws one opened order as a full-height column with a lazily built list of its lines, an
 * optional footer and a cancel-order dialog driven by the view model's UI state. The class is
 * itself a composable function of padding, so callers can pass an instance where a content lambda
 * is expected. Its product callbacks are forwarded unchanged to OrderListBuilder.
 */
package app.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.screens.OrdersViewModel
import config.ButtonLinker
import locals.LocalVennConfig
import util.applyBackground
import androidx.compose.ui.graphics.RectangleShape
import com.dorravex.model.api.order.Order as OrderItem
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.orders.OrderTheme
import com.dorravex.model.theme.orders.OrdersTheme

class OrderListContent(
    val theme: OrderTheme,
    val viewModel: OrdersViewModel,
    val order: OrderItem,
    val ordersTheme: OrdersTheme,
    val buttonLinker: ButtonLinker,
    val onProductClick: (String) -> Unit,
    val onAddToWishlist: (ProductState) -> Unit,
    val onQuickAdd: (ProductState) -> Unit,
    val onRestockNotification: (ProductState) -> Unit,
    val onQuantityUpdated: (ProductState, Int) -> Unit,
    val onNumberPicker: (ProductState) -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        innerPadding: PaddingValues,
    ) {
        val modifier =
            Modifier
                .fillMaxSize()
                .applyBackground(theme.productList.list.backgroundColor, RectangleShape)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Read from the composition local rather than taken as a constructor argument, and
            // used as a remember key so a config change rebuilds the lines.
            val useSmartOrders = LocalVennConfig.current.getInfoConfig().useSmartOrders
            // The list content is rebuilt only when one of its inputs changes
            val orderLines =
                remember(
                    theme,
                    order,
                    useSmartOrders,
                    ordersTheme,
                    buttonLinker,
                    onProductClick,
                    onAddToWishlist,
                    onQuickAdd,
                    onRestockNotification,
                    onQuantityUpdated,
                    onNumberPicker,
                ) {
                    // OrderListBuilder takes its arguments in a different order from this
                    // constructor, with onNumberPicker before onQuantityUpdated, so keep them
                    // matched by position when editing.
                    OrderListBuilder(
                        buttonLinker,
                        theme,
                        ordersTheme,
                        onProductClick,
                        onAddToWishlist,
                        onQuickAdd,
                        onRestockNotification,
                        onNumberPicker,
                        onQuantityUpdated,
                        order,
                        useSmartOrders,
                    )
                }
            // The weight of 1f gives the list all the height left after the footer column, so the
            // footer stays at the bottom while the lines scroll.
            LazyColumn(
                modifier = Modifier.weight(1f),
                content = orderLines,
            )

            Column(modifier = Modifier.fillMaxWidth()) {
                // With no footer theme, the column stays empty and takes no height, and the list
                // fills the screen.
                if (theme.footer != null) {
                    renderOrderFooter(order, theme, buttonLinker, viewModel)
                }
            }
        }

        // Collecting the view model's state here recomposes this content whenever the
        // cancel-message flag or its texts change, so the dialog appears and updates without any
        // other trigger.
        val state = viewModel.uiState.collectAsState().value
        if (state.displayCancelOrderMessage) {
            AlertDialog(
                onDismissRequest = {
                    viewModel.updateSelection(null)
                },
                confirmButton = {
                    CancelOrderConfirmButton(viewModel)
                },
                title = {
                    Text(text = state.cancelOrderMessageTitle)
                },
                text = {
                    Text(text = state.cancelOrderMessageDescription)
                },
            )
        }
    }
}
