/*
 * Fills a lazy list with the rows for one order. When invoked with a LazyListScope, it adds a
 * header item and a total item, then one item per product in the order. Each product item may
 * first draw an editable line item, and it always draws the product card. The constructor's
 * callbacks are passed straight through to that card's handlers.
 */
package app.orders

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.orders.OrderTheme
import com.dorravex.model.theme.orders.OrdersTheme
import config.ButtonLinker
import spacing.padding
import com.dorravex.model.api.order.Order as OrderItem

internal class OrderListBuilder(
    private val linkConfig: ButtonLinker,
    private val theme: OrderTheme,
    private val ordersTheme: OrdersTheme?,
    private val onItemClick: (String) -> Unit,
    private val onReorder: (ProductState) -> Unit,
    private val onDelete: (ProductState) -> Unit,
    private val onStatusChange: (ProductState) -> Unit,
    private val onLinkClick: (ProductState) -> Unit,
    private val onButtonClick: (ProductState, Int) -> Unit,
    private val orderData: OrderItem,
    private val isEditable: Boolean
) : Function1<LazyListScope, Unit> {

    override fun invoke(p1: LazyListScope) {
        // The header and total items are added every time, even when displayHeader is false, in
        // which case they are empty; this means product rows start at list index 2.
        p1.item {
            if (theme.displayHeader) {
                renderOrderHeader(orderData, theme)
            }
        }

        p1.item {
            if (theme.displayHeader) {
                renderOrderTotal(orderData, theme)
            }
        }

        // The count is read once when the builder is invoked, and each row then indexes the same
        // products list, so a row's index must stay below that size.
        val count = orderData.products.size

        p1.items(count) { index ->
            if (isEditable) {
                val lineItemsTheme = ordersTheme?.orderLineItems
                if (lineItemsTheme != null) {
                    renderLineItem(
                        modifier = Modifier.padding(
                            Padding(8, 16, 0, 16)
                        ),
                        product = orderData.products[index],
                        order = orderData,
                        orderLineTheme = lineItemsTheme,
                        buttonLinker = linkConfig
                    )
                }
            }

            val buttonListener: (LinkConfig) -> Unit = remember(linkConfig) { { link: LinkConfig -> linkConfig.handleLink(link) } }

            // Callbacks map by position: onReorder goes to the wishlist handler, onDelete to the
            // basket handler, onStatusChange to restock, onButtonClick to quantity and onLinkClick
            // to the number picker, while dismiss does nothing.
            renderProductList(
                state = orderData.products[index],
                theme = theme,
                onProductCardClicked = onItemClick,
                onAddToWishlistClicked = onReorder,
                onAddToBasketClicked = onDelete,
                onSubscribeToRestockNotification = onStatusChange,
                onQuantityUpdated = onButtonClick,
                onNumberPickerClicked = onLinkClick,
                onDismiss = { }
            )
        }
    }
}
