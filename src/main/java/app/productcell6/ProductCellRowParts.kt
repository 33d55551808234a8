package app.productcell6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorravex.android.R
import app.plp.cell.QuantityPicker as BasketQuantityPicker
import app.productcard.ProductImage
import app.ui.label.ThemedLabel
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/*
 * The pieces of the row cell that ProductCellContent lays out: the image on the left, the
 * product's brand and name, its note, price and loyalty badges beside it, and the basket line's
 * quantity picker at the far end.
 */

/** What the row cell's image buttons and quantity picker report. */
sealed class Action {
    /** The wishlist heart over the image. */
    data class WishlistClicked(val product: ProductState) : Action()

    /** The add-to-basket button over the image. */
    data class AddToBasketClicked(val product: ProductState) : Action()

    /** The picker's minus or plus: the basket line's new quantity. */
    data class QuantityChanged(val product: ProductState, val quantity: Int) : Action()

    /** The picker's quantity itself, which opens the number picker. */
    data class NumberPickerClicked(val product: ProductState) : Action()
}

/** The product's image with the buttons [options] enable over it; their taps go to [onAction]. */
@Composable
internal fun ProductCellImage(
    modifier: Modifier,
    origin: ScreenOrigin,
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onAction: (Action) -> Unit,
) {
    ProductImage(
        modifier = modifier,
        state = state,
        options = options,
        theme = theme,
        screenOrigin = origin,
        onAddToBasketClicked = { onAction(Action.AddToBasketClicked(it)) },
        onAddToWishlistClicked = { onAction(Action.WishlistClicked(it)) },
    )
}

/** The brand over the product's name (two lines at most), in the cell theme's title and subtitle. */
@Composable
internal fun ProductInfo(modifier: Modifier, state: ProductState, theme: ProductCellTheme?) {
    Column(modifier) {
        ThemedLabel(text = state.brandName, theme = theme?.title)
        ThemedLabel(text = state.productName, theme = theme?.subtitle, maxLines = 2)
    }
}

/** A label of the row cell. */
@Composable
internal fun Text(
    text: String,
    theme: LabelTheme?,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
) {
    ThemedLabel(modifier = modifier, text = text, theme = theme, maxLines = maxLines, minLines = minLines)
}

/** [ProductPrice] placed by [modifier]. */
@Composable
internal fun ProductPrice(modifier: Modifier, state: ProductState, theme: ProductCellTheme?) {
    Box(modifier) { ProductPrice(state = state, theme = theme) }
}

/**
 * The basket line's quantity: the minus/plus picker while the product is in the basket; a
 * wishlisted product (not in the basket) gets the add-to-bag label instead, which adds its
 * variation through [onAddToBag] (no quantity given: the basket's default). Otherwise nothing.
 */
@Composable
internal fun QuantityPicker(
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    onAddToBag: (String, Int?) -> Unit,
    onQuantityChange: (Action) -> Unit,
) {
    when (val quantity = state.basketQuantity) {
        is ProductQuantityState.Known -> BasketQuantityPicker(
            modifier = modifier,
            state = state,
            theme = theme,
            onQuantityUpdated = { newQuantity, _ -> onQuantityChange(Action.QuantityChanged(state, newQuantity)) },
            onNumberPickerClicked = { onQuantityChange(Action.NumberPickerClicked(state)) },
        )
        is ProductQuantityState.Wishlist -> ThemedLabel(
            modifier = modifier,
            text = theme?.actions?.addToBasket?.text ?: stringResource(R.string.add_to_bag),
            theme = theme?.actions?.addToBasket,
            onClick = { onAddToBag(quantity.variationId, null) },
        )
        else -> {}
    }
}
