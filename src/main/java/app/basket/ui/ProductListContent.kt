package app.basket.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import checkout.BasketActions
import com.dorravex.model.shared.product.ProductState
import app.compose.composableOf2

/**
 * The default basket list (no basket list cell style configured): one row per basket line, each
 * the basket's product card view; a tap on a card passes that line's product to [onQuantityChange].
 */
fun LazyListScope.ProductListContent(basketState: BasketActions, onQuantityChange: (ProductState) -> Unit) {
    val state = mutableStateOf(basketState)
    val onItemClick = { productId: String ->
        basketState.basketItems.firstOrNull { it.id == productId }?.let(onQuantityChange)
        Unit
    }
    items(
        basketState.basketItems.size,
        itemContent = composableOf2<LazyItemScope, Int>(composableLambdaInstance(-1510383497, true, ProductItemContent(onItemClick, state))),
    )
}
