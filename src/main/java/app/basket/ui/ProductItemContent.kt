package app.basket.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import app.compose.call
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.lambda2.BasketItemCellBuilder
import checkout.BasketActions
import com.dorravex.model.shared.ProductBasketItem
import com.dorravex.model.shared.product.ProductQuantityState

/**
 * Lazy list item content that shows the basket product at the given position as an Android view.
 */
class ProductItemContent(
    private val onItemClick: (productId: String) -> Unit,
    private val productListState: MutableState<BasketActions>
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        content: LazyItemScope,
        position: Int,
        composer: Composer,
        changed: Int
    ) = composer.call {
        // Builds the basket item from the state at this position. The position must be inside
        // productStates, the product must be non-null, and basketQuantity must be
        // ProductQuantityState.Known. Otherwise the !! or the cast throws while composing.
        // variationId, quantity and sellingPlanId all come from the same Known state.
        val item = ProductBasketItem(
            product = productListState.value.basketItems[position].product!!,
            variationId = (productListState.value.basketItems[position].basketQuantity as ProductQuantityState.Known).variationId,
            quantity = (productListState.value.basketItems[position].basketQuantity as ProductQuantityState.Known).quantity,
            isInWishlist = productListState.value.basketItems[position].isInWishlist,
            sellingPlanId = (productListState.value.basketItems[position].basketQuantity as ProductQuantityState.Known).sellingPlanId
        )

        // The factory runs only when the view is first created, so the view is keyed like the
        // factory: a changed item (e.g. its quantity) or basket rebuilds the card.
        key(item, position, productListState, onItemClick) {
            AndroidView(
                modifier = Modifier.fillMaxWidth(1f),
                factory = remember(item, position, productListState, onItemClick) {
                    // Passes position, the number 1, the built item, the shared state and the click
                    // callback to the cell builder.
                    BasketItemCellBuilder(position, 1, item, productListState, onItemClick) as (Context) -> View
                }
            )
        }
    }
}
