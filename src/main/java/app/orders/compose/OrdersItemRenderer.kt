/*
 * Draws one order row of a paged lazy list: it looks up the order at the row's index, draws its
 * cell, and adds a separator chosen by the kind. Kind 0 puts a padded separator after every row
 * when the theme defines one. Any other kind separates each row from the next, skipping the last
 * row.
 */
package app.orders.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorravex.model.theme.orders.OrdersTheme
import com.dorravex.model.api.order.Order as OrderItem
import androidx.paging.compose.LazyPagingItems
import app.compose.components.Separator

internal class OrdersItemRenderer(
    private val itemSource: LazyPagingItems<OrderItem>,
    private val theme: OrdersTheme,
    private val onItemClick: (OrderItem) -> Unit,
    private val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Indexing the paging items can also start the next page load; a not-yet-loaded
        // placeholder draws nothing.
        val item = itemSource[index] ?: return
        when (kind) {
            0 -> {
                OrderCell(item, theme, onItemClick = onItemClick)
                val sep = theme.list.separator
                if (sep != null) {
                    Separator(
                        modifier = Modifier.padding(horizontal = 0.dp, vertical = 20.dp),
                        theme = sep,
                    )
                }
            }
            else -> {
                OrderCell(item, theme, onItemClick = onItemClick)
                // no separator after the last item
                if (index != itemSource.itemCount - 1) {
                    // With itemCount 5, indices 0 to 3 get a separator and index 4 does not.
                    Separator(theme = theme.list.separator)
                }
            }
        }
    }
}
