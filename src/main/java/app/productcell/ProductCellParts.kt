package app.productcell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import app.image2.ThemedImage
import app.plp.cell.QuantityPicker
import app.ui.label.ThemedLabel
import basket.AddToBasketButton
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import wishlist.WishlistButton

/** A tap on one of the cell's controls, with the product it was made on. */
sealed class Event {
    data class WishlistEvent(val productState: ProductState) : Event()
    data class BasketEvent(val productState: ProductState) : Event()
}

/** A text of the cell in its label theme. */
@Composable
internal fun Text(
    modifier: Modifier = Modifier,
    text: String,
    textTheme: LabelTheme?,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) = ThemedLabel(modifier = modifier, textAlign = textAlign, text = text, theme = textTheme, maxLines = maxLines)

/**
 * The product's image in the cell theme's image style, placed by [alignment] inside
 * [containerModifier]; [infoBarComposable], when given, is drawn along the image's bottom edge.
 */
@Composable
internal fun ProductImage(
    modifier: Modifier = Modifier,
    containerModifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    contentScale: ContentScale,
    alignment: Alignment,
    theme: ProductCellTheme?,
    productState: ProductState,
    screenOrigin: ScreenOrigin,
    cellOptions: ProductCellOptions,
    infoBarComposable: (@Composable () -> Unit)? = null,
) {
    Box(modifier.then(containerModifier), contentAlignment = alignment) {
        ThemedImage(modifier = imageModifier, url = productState.imageUrl, imageTheme = theme?.image, contentScale = contentScale)
        if (infoBarComposable != null) {
            Box(Modifier.align(Alignment.BottomStart)) { infoBarComposable() }
        }
    }
}

/**
 * The bar over a card's image: add-to-basket at the start and the wishlist heart at the end, each
 * shown when [options] enable it; taps are reported only while [enabled].
 */
@Composable
internal fun BasketInfoBarLayout(
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onAddToWishlistClicked: (Event.WishlistEvent) -> Unit,
    onAddToBasketClicked: (Event.BasketEvent) -> Unit,
    enabled: Boolean,
) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        if (options.isAddToBasketEnabled) {
            AddToBasketButton(state = state, theme = theme, onClick = { if (enabled) onAddToBasketClicked(Event.BasketEvent(it)) })
        }
        if (options.isAddToWishlistEnabled) {
            WishlistButton(state = state, theme = theme, onClick = { if (enabled) onAddToWishlistClicked(Event.WishlistEvent(it)) })
        }
    }
}

/**
 * The controls at the end of a row cell: the wishlist heart, then the quantity picker while the
 * product is in the basket (when [productCellOptions] enable it) or else the add-to-basket button.
 * [onNumberPickerClicked] gets the basket quantity.
 */
@Composable
internal fun ProductCellView(
    modifier: Modifier = Modifier,
    productState: ProductState,
    productCellOptions: ProductCellOptions,
    productCellTheme: ProductCellTheme?,
    enabled: Boolean,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onAddToWishlistClicked: (Event.WishlistEvent) -> Unit,
    onAddToBasketClicked: (Event.BasketEvent) -> Unit,
    onNumberPickerClicked: (Int) -> Unit,
) {
    Column(modifier, verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.End) {
        if (productCellOptions.isAddToWishlistEnabled) {
            WishlistButton(state = productState, theme = productCellTheme, onClick = { if (enabled) onAddToWishlistClicked(Event.WishlistEvent(it)) })
        }
        val quantity = productState.basketQuantity as? ProductQuantityState.Known
        if (quantity != null && productCellOptions.isQuantityPickerEnabled) {
            QuantityPicker(
                state = productState,
                theme = productCellTheme,
                onQuantityUpdated = { newQuantity, _ -> if (enabled) onQuantityUpdated(productState, newQuantity) },
                onNumberPickerClicked = { if (enabled) onNumberPickerClicked(quantity.quantity) },
            )
        } else if (productCellOptions.isAddToBasketEnabled) {
            AddToBasketButton(state = productState, theme = productCellTheme, onClick = { if (enabled) onAddToBasketClicked(Event.BasketEvent(it)) })
        }
    }
}
