/*
 * Renders a product list cell in Compose from a ProductState, an optional ProductCellTheme and
 * ProductCellOptions. ProductCell draws a bordered 120dp row with ProductCellContent beside a
 * column of brand, name, optional variation and note. A weighted spacer pushes PriceAndBasketRow
 * to the bottom of that column. PriceAndBasketRow shows the price, and for discounted prices the
 * struck-through original price and saving percentage, with an optional QuantityPicker and
 * add-to-basket control at the right. User actions travel upward through the callbacks, each
 * receiving the same ProductState that was rendered.
 */
@file:JvmName("ProductCellComposables")
@file:JvmMultifileClass

package app.productcell7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.productcell2.ProductCellContent
import basket.AddToBasketButton as AccountTextField
import androidx.compose.foundation.clickable as onClick
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.ProductCellThemeActions
import com.dorravex.model.theme.product.ProductCellOptions
import app.ui.label.ThemedLabel as ThemedText
import app.theme.defaults.DefaultThemes
import app.product.ui2.isDiscounted
import app.product.ui2.lowestVariationPrice
import app.product.ui2.originalPriceOf
import app.product.ui2.selectPriceLabel
import spacing.themePadding
import util.applyBorder
import com.dorravex.android.R
import wishlist.WishlistButton

/**
 * The quantity picker appears only when basketQuantity is Known and isQuantityPickerEnabled is
 * true. The basket control depends only on isAddToBasketEnabled, so both, either or neither can
 * show side by side.
 */
@Composable
fun PriceAndBasketRow(
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.themePadding(Padding(0, 0, 8, 0))
    ) {
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // The price label's theme is picked from the current price by selectPriceLabel; when
            // theme is null the label receives a null theme.
            ThemedText(
                text = state.currentPrice.lowestVariationPrice(),
                theme = theme?.selectPriceLabel(state.currentPrice)
            )
            if(state.currentPrice.isDiscounted()){
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Reaching this branch requires currentPrice to be PriceState.OriginalPrice;
                    // the casts here and below throw ClassCastException otherwise.
                    val originalPrice = (state.currentPrice as PriceState.OriginalPrice).discountState.originalPriceOf()
                    ThemedText(
                        text = originalPrice,
                        theme = theme?.originalPrice?.let {
                            // Copies the original-price theme only to force strikethrough, keeping
                            // every other text style field. If theme or its originalPrice is null,
                            // the label gets null and no strikethrough.
                            it.copy(textStyle = it.textStyle.copy(textDecoration = VennTextDecoration.Strikethrough))
                        }
                    )
                    ThemedText(
                        text = stringResource(R.string.compose_savedPriceText),
                        theme = theme?.discountPercentage
                    )
                    // The discount must be ProductDiscountState.Discounted so its percentage can
                    // fill the compose_savedPriceAmount format argument.
                    ThemedText(
                        text = stringResource(R.string.compose_savedPriceAmount,
                            ((state.currentPrice as PriceState.OriginalPrice).discountState as ProductDiscountState.Discounted).percentage),
                        theme = theme?.discountPercentage
                    )
                }
            }
        }
        // Takes all leftover width, so the picker and basket control sit flush at the row's end
        // whatever the price text length.
        Spacer(Modifier.weight(1f))
        // This Known check is what keeps QuantityPicker's unchecked cast from throwing.
        if (state.basketQuantity is ProductQuantityState.Known) {
            if (options.isQuantityPickerEnabled) {
                QuantityPicker(
                    state = state,
                    theme = theme,
                    onQuantityUpdated = onQuantityUpdated,
                    onNumberPickerClicked = onNumberPickerClicked
                )
            }
        }
        if (options.isAddToBasketEnabled) {
            AccountTextField(
                state = state,
                size = 28,
                theme = theme,
                onClick = onAddToBasketClicked
            )
        }
    }
}


/**
 * Lays out one cell and forwards every callback unchanged, except that the wishlist button gets
 * its own adjusted theme.
 */
@Composable
fun ProductCell(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    screenOrigin: ScreenOrigin,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit
) {
    // The height is fixed, so long content is clipped rather than growing the cell. Background and
    // border come from the theme and are both null when theme is null.
    Row(
        verticalAlignment = Alignment.Top,
        modifier = modifier.height(120.dp)
            .applyBorder(theme?.backgroundColor, theme?.borderStyle)
    ) {
        Box {
            ProductCellContent(
                origin = screenOrigin,
                productState = state,
                theme = theme,
                options = options
            )
        }
        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    ThemedText(
                        text = state.brandName,
                        theme = theme?.title
                    )
                    ThemedText(
                        text = state.productName,
                        theme = theme?.subtitle
                    )
                }
                Spacer(Modifier.weight(1f))
                if (options.isAddToWishlistEnabled) {
                    // Replaces the theme's actions with a default ProductCellThemeActions for the
                    // wishlist button alone; the rest of the cell keeps the original actions.
                    WishlistButton(
                        state = state,
                        size = 28,
                        theme = theme?.copy(actions = ProductCellThemeActions()),
                        onClick = onAddToWishlistClicked
                    )
                }
            }
            (state.basketQuantity as? ProductQuantityState.Known)?.variationName?.let {
                // Shown only when the quantity is Known and has a non-null variationName.
                ThemedText(
                    text = it,
                    theme = theme?.variation
                )
            }
            state.note?.let {
                // Notes are capped at two lines and always reserve at least one.
                ThemedText(
                    maxLines = 2,
                    minLines = 1,
                    text = it,
                    theme = theme?.attributeDescription
                )
            }
            // Fills the vertical space left in the 120dp column so the price row stays anchored at
            // the bottom.
            Spacer(Modifier.weight(1f))
            PriceAndBasketRow(
                state = state,
                theme = theme,
                options = options,
                onQuantityUpdated = onQuantityUpdated,
                onAddToBasketClicked = onAddToBasketClicked,
                onNumberPickerClicked = onNumberPickerClicked
            )
        }
    }
}

/**
 * Draws minus, current quantity and plus. Tapping the number calls onNumberPickerClicked; the
 * signs call onQuantityUpdated with a new count.
 */
@Composable
fun  QuantityPicker(
    modifier: Modifier = Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit
) {
    // The caller must ensure basketQuantity is Known, or this cast throws.
    val quantityState = state.basketQuantity as ProductQuantityState.Known
    // The fallback theme supplies the border and background, and backs each of the three labels
    // when the matching part of the given theme is missing.
    val defaultPickerTheme = theme?.quantityPicker ?: DefaultThemes.defaultQuantityPicker
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.applyBorder(defaultPickerTheme.backgroundColor, defaultPickerTheme.borderStyle)
    ) {
        // The remembered lambda is rebuilt when the callback, state or quantity changes, so it
        // always uses the current count. No bounds are applied here: quantity 3 sends 2, and
        // quantity 0 sends -1.
        ThemedText(
            modifier = modifier,
            text = "-",
            theme = theme?.quantityPicker?.minus ?: defaultPickerTheme.minus,
            onClick = remember(onQuantityUpdated,state,quantityState) {
                { onQuantityUpdated(state, quantityState.quantity - 1) }
            }
        )
        ThemedText(
            modifier = modifier.onClick(
                onClick = remember(theme,onNumberPickerClicked,state) {
                    { onNumberPickerClicked(state) }
                }
            ),
            text = quantityState.quantity.toString(),
            theme = theme?.quantityPicker?.quantity  ?: defaultPickerTheme.quantity
        )
        // Mirrors the minus control with no upper limit: quantity 3 sends 4.
        ThemedText(
            modifier = modifier,
            text = "+",
            theme = theme?.quantityPicker?.plus ?: defaultPickerTheme.plus,
            onClick = remember(state,onQuantityUpdated,quantityState) {
                { onQuantityUpdated(state, quantityState.quantity + 1) }
            }
        )
    }
}
