package app.basket.footer

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import app.di.ConfigManager
import checkout.BasketActions
import checkout.CheckoutViewModel
import Tg.LabelThemeLambda
import Af.ScreenContentLambda2

// Basket sections: each line and summary cell becomes its own lazy item.

class BasketLazyContent(
    @JvmField val basketState: BasketActions,
    @JvmField val basketTheme: BasketTheme?,
    @JvmField val promotionEntries: Map<*, *>?,
    @JvmField val header: ConfigManager,
    @JvmField val cornerRadius: Float,
    @JvmField val borderStyle: BorderStyle,
    @JvmField val cellTheme: ProductCellTheme,
    @JvmField val onItemClick: Function1<*, *>,
    @JvmField val onItemRemove: Function1<*, *>,
    @JvmField val onQuantityChange: Function1<*, *>,
    @JvmField val onApply: Function1<*, *>,
    @JvmField val onDismiss: Function1<*, *>,
    @JvmField val onAction: Function2<*, *, *>,
    @JvmField val onSelect: Function1<*, *>,
    @JvmField val onRetry: Function1<*, *>,
    @JvmField val footer: CheckoutViewModel,
    @JvmField val summaryTheme: BasketTheme,
) : Function1<R.t_2, Unit> {
    /**
     * Emits item groups in a fixed order: basket lines, optional end text, one item per promotion
     * entry, then the summary block.
     */
    override fun invoke(
        scope: R.t_2,
    ) {
        // One lazy item per basket line; an empty list emits no line items but the later sections
        // still appear.
        val size = basketState.basketItems.size
        val itemContent = GiftProductLabelContent(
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
        R.t_2.a(scope, size, null, v0.b_2(itemContent, true, -692802114), 6)
        // The end text item is added only when the theme is present and defines it.
        basketTheme?.additionalEndText?.let {
            R.t_2.b(scope, v0.b_2(LabelThemeLambda(it, 4), true, 653127225), 3)
        }
        // A null map adds nothing; each entry gets its own item, in the map's iteration order.
        promotionEntries?.forEach { entry ->
            R.t_2.b(scope, v0.b_2(ScreenContentLambda2(entry, footer, basketState, 22), true, 1570112264), 3)
        }
        // The summary item is skipped entirely when there are no summary items.
        if (basketState.basketItems.isNotEmpty()) {
            val summaryContent = MessageState(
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
            R.t_2.b(scope, v0.b_2(summaryContent, true, -1656306864), 3)
        }
    }
}
