package app.basket

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.call
import basket.AddToBasketButton
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme

/** The product cell's quick-add button as app.compose2.ProductCellKt calls it, in the Compose compiler's shape. */
object AccountTextField {

    /** [AddToBasketButton]; bit 0 of [default] leaves the modifier empty, bit 2 keeps its default size. */
    fun addToBasketButton(
        modifier: Modifier?,
        state: ProductState,
        size: Int,
        theme: ProductCellTheme?,
        onClick: (ProductState) -> Unit,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        default: Int,
    ) = composer.call {
        AddToBasketButton(
            modifier = modifier ?: Modifier,
            state = state,
            size = if (default and 4 != 0) 32 else size,
            theme = theme,
            onClick = onClick,
        )
    }
}
