/*
 * Draws a horizontal product cell: an image on the left, and beside it a column with the brand and
 * product names, an optional variation label and a price row. ProductCellContent is the entry
 * point. It builds ProductHeader, VariationLabel and ProductPriceSection and passes each of them
 * the same state, theme and callbacks, so every click goes back to the caller. The options flags
 * decide which of the wishlist, quantity picker and basket controls appear. The theme may be null,
 * and null is then passed on to each label and control.
 */
@file:JvmName("ProductCell")

package app.productcell4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product.ui2.isDiscounted
import app.product.ui2.lowestVariationPrice
import app.product.ui2.originalPriceOf
import app.product.ui2.selectPriceLabel
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import app.ui.label.ThemedLabel as ThemedText
import app.productcard.ProductImage
import wishlist.WishlistButton
import app.product.cell5.ProductQuantityPicker as QuantityPicker
import basket.AddToBasketButton

@Composable
internal fun ProductHeader(
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onAddToWishlistClicked: (ProductState) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(modifier = Modifier.weight(1f)) {
            ThemedText(
                maxLines = 1,
                text = state.brandName,
                theme = theme?.title
            )
            ThemedText(
                maxLines = 2,
                text = state.productName,
                theme = theme?.subtitle
            )
        }

        // This spacer shares the free width equally with the names column, so the names get at
        // most half of what the wishlist button leaves, and the button is pushed to the right
        // edge.
        Spacer(modifier = Modifier.weight(1f))

        if (options.isAddToWishlistEnabled) {
            WishlistButton(
                state = state,
                theme = theme,
                onClick = onAddToWishlistClicked
            )
        }
    }
}

/**
 * The caller's modifier is applied only to the outer row; every inner piece starts from a fresh
 * Modifier.
 */
@Composable
fun ProductCellContent(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    screenOrigin: ScreenOrigin,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
) {
    // If the theme or its image size is missing, the image is 150 by 120 dp. The row height is
    // fixed to the image height, so with a themed height of 200 the whole text column must fit in
    // 200.dp.
    val imageHeight = theme?.image?.height ?: 150
    val imageWidth = theme?.image?.width ?: 120

    Row(
        modifier = modifier.fillMaxWidth()
            .height((imageHeight).dp)
            .padding(start = 4.dp, end = 18.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The wishlist and basket buttons are drawn next to the image instead
        ProductImage(
            modifier = Modifier.width(imageWidth.dp),
            state = state,
            options = options.copy(
                isAddToWishlistEnabled = false,
                isAddToBasketEnabled = false
            ),
            theme = theme,
            screenOrigin = screenOrigin,
            onAddToBasketClicked = onAddToBasketClicked,
            onAddToWishlistClicked = onAddToWishlistClicked
        )

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.SpaceAround
        ) {
            // The header gets the unmodified options, so the wishlist button can appear here even
            // though it is switched off for the image.
            ProductHeader(state, theme, options, onAddToWishlistClicked)
            VariationLabel(state, theme)
            // This weighted spacer takes all spare height and pushes the price section to the
            // bottom, which leaves SpaceAround nothing to distribute.
            Spacer(modifier = Modifier.weight(1f))
            ProductPriceSection(state, theme, options, onAddToBasketClicked, onNumberPickerClicked, onQuantityUpdated)
        }
    }
}

@Composable
internal fun ProductPriceSection(
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onAddToBasketClicked: (ProductState) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.wrapContentWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label style is picked from the same price state that supplies the text, so the
            // price and its styling cannot disagree.
            ThemedText(
                text = state.currentPrice.lowestVariationPrice(),
                theme = theme?.selectPriceLabel(state.currentPrice),
            )

            if (isDiscounted(state.currentPrice)) {
                // The cast relies on isDiscounted being true only for PriceState.OriginalPrice;
                // any other subtype reaching here would throw ClassCastException.
                ThemedText(
                    text = (state.currentPrice as PriceState.OriginalPrice).discountState.originalPriceOf(),
                    theme = theme?.originalPrice?.let { originalPrice ->
                        originalPrice.copy(
                            textStyle = originalPrice.textStyle.copy(
                                textDecoration = VennTextDecoration.Strikethrough
                            )
                        )
                    }
                )
            }
        }

        // Each control brings its own weighted spacer. With both controls on, two equal spacers
        // split the free width. With neither, the Center arrangement centres the price column on
        // its own.
        if (options.isQuantityPickerEnabled) {
            Spacer(modifier = Modifier.weight(1f))
            QuantityPicker(
                state = state,
                theme = theme,
                onQuantityUpdated = onQuantityUpdated,
                onNumberPickerClicked = onNumberPickerClicked
            )
        }

        if (options.isAddToBasketEnabled) {
            Spacer(modifier = Modifier.weight(1f))
            AddToBasketButton(
                state = state,
                theme = theme,
                onClick = onAddToBasketClicked
            )
        }
    }
}

@Composable
internal fun VariationLabel(
    state: ProductState,
    theme: ProductCellTheme?
) {
    // Only a Known basket quantity with a non-null variationName shows a label; every other state
    // draws nothing, not even an empty row.
    val variationName =
        (state.basketQuantity as? ProductQuantityState.Known)?.variationName
    if (variationName != null) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ThemedText(
                text = variationName,
                theme = theme?.variation
            )
        }
    }
}
