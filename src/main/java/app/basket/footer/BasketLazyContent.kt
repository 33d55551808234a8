/*
 * Builds the basket's lazy list content. Basket lines come first, then an optional end label from
 * the basket theme, then one item per promotion entry, and last a summary item. Because it is a
 * Function1<LazyListScope, Unit>, an instance can serve directly as a lazy list content block.
 * Items appear in the order invoke adds them, so reordering the calls reorders the screen.
 */
package app.basket.footer

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import app.di.ConfigManager
import checkout.BasketActions
import checkout.CheckoutViewModel
import account.address.LabelThemeLambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.composableOf1
import app.compose.composableOf2

// Basket sections: each line and summary cell becomes its own lazy item.

class BasketLazyContent(
    @JvmField val basketState: BasketActions,
    @JvmField val basketTheme: BasketTheme?,
    @JvmField val promotionEntries: Map<*, *>?,
    @JvmField val header: ConfigManager,
    @JvmField val cornerRadius: Float,
    @JvmField val borderStyle: BorderStyle,
    @JvmField val cellTheme: ProductCellTheme?,
    @JvmField val onItemClick: Function1<*, *>,
    @JvmField val onItemRemove: Function1<*, *>,
    @JvmField val onQuantityChange: Function1<*, *>,
    @JvmField val onApply: Function1<*, *>,
    @JvmField val onDismiss: Function1<*, *>,
    @JvmField val onAction: Function2<*, *, *>,
    @JvmField val onSelect: Function1<*, *>,
    @JvmField val onRetry: Function1<*, *>,
    @JvmField val footer: CheckoutViewModel,
    @JvmField val summaryTheme: BasketTheme?,
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        scope: LazyListScope,
    ) {
        // The line count is read once, so the items block and the summary check below can disagree
        // only if basketItems changes between them.
        val size = basketState.basketItems.size
        // One BasketListItem instance renders every line. It receives the item index, so it must
        // look lines up in the same basketState.
        val itemContent = BasketListItem(
            basketState,
            basketTheme,
            header,
            cornerRadius,
            borderStyle,
            cellTheme,
            onItemClick,
            onItemRemove,
            onQuantityChange,
            onApply,
            onDismiss,
            onAction,
            onSelect,
            onRetry,
        )
        // Emits size items with indices 0 until size, so 3 basket lines give items 0, 1 and 2. A
        // count of 0 adds nothing.
        scope.items(size, itemContent = composableOf2<LazyItemScope, Int>(composableLambdaInstance(-692802114, true, itemContent)))
        // Added only when both the theme and its additionalEndText are non-null.
        basketTheme?.additionalEndText?.let {
            scope.item(content = composableOf1<LazyItemScope>(composableLambdaInstance(653127225, true, LabelThemeLambda(it, 4))))
        }
        // Each map entry becomes its own item, in the map's iteration order. A null or empty map
        // adds none.
        promotionEntries?.forEach { entry ->
            scope.item(content = composableOf1<LazyItemScope>(composableLambdaInstance(1570112264, true, RecommendedProductItem(entry, footer, basketState))))
        }
        // The summary is left out for an empty basket, even when promotion items were shown above.
        if (basketState.basketItems.isNotEmpty()) {
            // The summary uses summaryTheme, not basketTheme, and takes no quantity-change
            // callback.
            val summaryContent = BasketItemLambda(
                summaryTheme,
                basketState,
                onItemClick,
                onItemRemove,
                onApply,
                onDismiss,
                onAction,
                onSelect,
                onRetry,
            )
            scope.item(content = composableOf1<LazyItemScope>(composableLambdaInstance(-1656306864, true, summaryContent)))
        }
    }
}
