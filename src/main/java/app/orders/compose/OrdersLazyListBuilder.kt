package app.orders.compose

import androidx.compose.foundation.lazy.LazyListScope
import com.dorravex.model.theme.orders.OrdersTheme
import com.dorravex.model.api.order.Order as OrderItem
import androidx.paging.compose.LazyPagingItems

internal class OrdersLazyListBuilder(
    private val itemSource: LazyPagingItems<OrderItem>?,
    private val theme: OrdersTheme,
    private val onItemClick: (OrderItem) -> Unit,
    private val kind: Int,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // The renderer is called through its own type: the Compose plugin gives its class no
        // bridge for the slot's invoke (AbstractMethodError when LazyColumn calls it as the slot).
        // With no source only the loading row is added, so the list is never empty of entries.
        itemSource?.let { source ->
            scope.items(
                count = source.itemCount,
                itemContent = OrdersItemRenderer(source, theme, onItemClick, kind).let { renderer -> { index -> renderer(this, index) } },
            )
        }

        // The loading row always goes last, after every order row.
        val loading = LoadingItemContent(itemSource, kind)
        scope.item { loading(this) }
    }
}
