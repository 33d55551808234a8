/*
 * Draws one horizontal product list cell: an image taking 30% of the row width, and a details
 * column beside it holding brand, name, loyalty badges, bundle contents, variation, a tertiary
 * label, basket and wishlist actions, and a price row at the bottom. ProductCell hands the image a
 * callback that writes its measured height into remembered state, and that height then sizes
 * ProductDetails, which ends with PriceRow. User actions are not handled here; each callback is
 * passed down unchanged and called with the current ProductState. The flags in ProductCellOptions
 * decide which of the quantity, basket and wishlist controls appear.
 */
@file:JvmName("ProductCellKt")
@file:JvmMultifileClass

package app.compose.state

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.TertiarySource
import com.dorravex.model.theme.product.ProductCellOptions
import basket.AddToBasketButton
import androidx.compose.material3.Surface as ButtonSurface
import wishlist.WishlistButton
import app.product.ui2.isDiscounted
import app.product.ui2.lowestVariationPrice
import app.product.ui2.originalPriceOf
import app.product.ui2.selectPriceLabel
import app.support2.ColorUtils2.Companion.parseColorOrDefault as parseColor
import androidx.compose.material.Divider
import modifiers.conditional
import app.ui.text.ProductText as InlineLabel
import app.ui.text.ProductText as Label
import spacing.themePadding
import image.ProductCellImage
import app.productcell5.ProductCellQuantityPicker as QuantityPicker
import util.applyBackground

/**
 * Lays out the price on the left and the quantity or basket controls on the right; a
 * struck-through original price is stacked above the current price whenever the price is
 * discounted.
 */
@Composable
fun PriceRow(
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column {
                if (state.currentPrice.isDiscounted()) {
                    // The cast needs currentPrice to be PriceState.OriginalPrice whenever
                    // isDiscounted returns true; any other subtype throws ClassCastException here.
                    val originalPrice = (state.currentPrice as PriceState.OriginalPrice)
                        .discountState
                        .originalPriceOf()
                    // Null when the theme or its originalPrice is null; otherwise the copy adds a
                    // strikethrough and sets the right padding to 0, so the old price sits flush
                    // against the current one.
                    val originalPriceTheme =
                        theme?.originalPrice?.let {
                            it.copy(
                                textStyle = it.textStyle.copy(textDecoration = VennTextDecoration.Strikethrough),
                                padding = it.padding.copy(right = 0)
                            )
                        }
                    InlineLabel(text = originalPrice, theme = originalPriceTheme, softWrap = false)
                }
                // Shows the lowest variation price, styled with the label theme that
                // selectPriceLabel picks for the current price, also with its right padding set to
                // 0.
                InlineLabel(
                    text = state.currentPrice.lowestVariationPrice(),
                    theme = theme
                        ?.selectPriceLabel(state.currentPrice)
                        ?.let { it.copy(padding = it.padding.copy(right = 0)) },
                    softWrap = false
                )
            }
            // The weighted spacer takes all width the price column leaves free, pushing the
            // controls to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            if (options.isQuantityPickerEnabled) {
                // A bundle product gets a delete surface instead of a picker, so it can only be
                // lowered; for example, a known quantity of 1 sends onQuantityUpdated(state, 0).
                if (state.hasBundleProducts == true) {
                    // A bundle needs a Known basket quantity here; any other ProductQuantityState
                    // makes the cast throw.
                    val basketQuantity = state.basketQuantity as ProductQuantityState.Known
                    // Positional arguments to the material3 clickable Surface: the onClick lambda,
                    // a plain Modifier, and enabled set to true.
                    ButtonSurface(
                        { onQuantityUpdated(state, basketQuantity.quantity - 1) },
                        Modifier,
                        true
                    ) {
                        Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                    }
                } else {
                    QuantityPicker(
                        Modifier,
                        state,
                        theme,
                        onQuantityUpdated,
                        onNumberPickerClicked
                    )
                }
            }
            if (options.isAddToBasketEnabled) {
                // The 24 is passed positionally to AddToBasketButton, together with the same
                // state, theme and click callback.
                AddToBasketButton(
                    Modifier,
                    state,
                    24,
                    theme,
                    onAddToBasketClicked
                )
            }
        }
    }
}

/**
 * Builds the text column and the wishlist button, then places PriceRow below them; the incoming
 * modifier carries the height that ProductCell derives from the image.
 */
@Composable
fun ProductDetails(
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit
) {
    Column(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Weight 1f gives this column all the row width the wishlist button does not use.
            Column(modifier = Modifier.weight(1f)) {
                Label(
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 1,
                    text = state.brandName,
                    theme = theme?.title
                )
                Row {
                    // The name takes 80% of the row width and the spacer fills the gap up to the
                    // badges; a badge with no content shows an empty string.
                    Label(
                        modifier = Modifier.fillMaxWidth(0.8f),
                        text = state.productName,
                        theme = theme?.subtitle
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    state.loyaltyBadges.forEach { badge ->
                        InlineLabel(
                            text = badge.content?.text ?: "",
                            theme = badge.content,
                            softWrap = false
                        )
                    }
                }
                // Each bundle entry is printed with toString on its own line, using the subtitle
                // theme with left padding 0, or Padding() when the subtitle has no padding.
                state.productBundle?.let { productBundle ->
                    Label(
                        text = productBundle.joinToString(separator = "\n") { it.toString() },
                        theme = theme?.subtitle?.copy(
                            padding = theme.subtitle?.padding?.copy(left = 0) ?: Padding(),
                        ),
                    )
                }
                (state.basketQuantity as? ProductQuantityState.Known)?.let { basketQuantity ->
                    basketQuantity.variationName?.let { variation ->
                        Label(
                            modifier = Modifier.fillMaxWidth(),
                            text = variation,
                            theme = theme?.variation?.copy(
                                padding = theme.variation?.padding?.copy(right = 0) ?: Padding.empty,
                            ),
                        )
                    }
                }
                when {
                    // The first matching branch wins. For example, a PreviewDate source with a
                    // null date fails both tertiary branches and falls through to the
                    // secondaryLabel check; if no branch matches, nothing is drawn.
                    theme?.tertiaryLabel?.source == TertiarySource.PreviewDate && state.productPreview?.previewDate != null -> {
                        Label(
                            text = state.productPreview?.previewDate ?: "",
                            theme = theme.tertiaryLabel?.theme
                        )
                    }
                    // A missing secondaryLabel is drawn as an empty string, and the variation
                    // theme is used when the tertiary label has no theme.
                    theme?.tertiaryLabel?.source == TertiarySource.SecondaryLabel -> {
                        Label(
                            text = state.secondaryLabel ?: "",
                            theme = theme.tertiaryLabel?.theme ?: theme.variation
                        )
                    }
                    // Reached only when the tertiary source matched neither branch above; it uses
                    // the same text and theme fallbacks.
                    theme?.secondaryLabel?.source == TertiarySource.SecondaryLabel -> {
                        Label(
                            text = state.secondaryLabel ?: "",
                            theme = theme.secondaryLabel?.theme ?: theme.variation
                        )
                    }
                }

                // The text action appears only when both the option and actions.addToBasket in the
                // theme are set, and the label reads "Add" when the theme has no text; weight 1f
                // gives it the column's spare height.
                if (options.isAddToBasketEnabled) {
                    theme?.actions?.addToBasket?.let { addToBasketTheme ->
                        val label = addToBasketTheme.text ?: "Add"
                        Label(
                            modifier = Modifier.weight(1f),
                            text = label,
                            theme = addToBasketTheme,
                            onClick = { onAddToBasketClicked(state) }
                        )
                    }
                }
            }
            // The wishlist button sits at the right of the row, beside the weighted text column.
            if (options.isAddToWishlistEnabled) {
                WishlistButton(
                    modifier = Modifier,
                    state = state,
                    theme = theme,
                    onClick = onAddToWishlistClicked
                )
            }
        }
        // When the column has a fixed height, this spacer absorbs the leftover space so PriceRow
        // stays at the bottom.
        Spacer(modifier = Modifier.weight(1f))
        PriceRow(
            state = state,
            theme = theme,
            options = options,
            onQuantityUpdated = onQuantityUpdated,
            onAddToBasketClicked = onAddToBasketClicked,
            onNumberPickerClicked = onNumberPickerClicked
        )
    }
}

/**
 * With the file-level JvmName and JvmMultifileClass annotations, Java callers reach this function
 * as productCell on the ProductCellKt facade.
 */
@JvmName("productCell")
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
    // Top padding comes from the theme, while left and right are forced to 8 and bottom to 0
    // before themePadding applies them.
    Row(
        modifier = modifier.fillMaxWidth().wrapContentHeight()
            .applyBackground(theme?.backgroundColor, RectangleShape)
            .themePadding(theme?.padding?.copy(left = 8, right = 8, bottom = 0))
    ) {
        // Height reported by the image, applied to the details column
        var imageHeight by remember { mutableStateOf(0.dp) }
        // The image gets a copy of options with wishlist and basket switched off, while
        // ProductDetails receives the original flags. Every reported height updates imageHeight
        // and recomposes the details column.
        ProductCellImage(
            Modifier.fillMaxWidth(0.3f),
            state,
            options.copy(isAddToWishlistEnabled = false, isAddToBasketEnabled = false),
            theme,
            screenOrigin,
            onAddToWishlistClicked,
            onAddToBasketClicked,
            imageHeight = { imageHeight = it }
        )
        // conditional receives the bundle-present flag with heightIn(min = imageHeight) and
        // height(imageHeight) as its branches; imageHeight stays 0.dp until the image first
        // reports a height.
        ProductDetails(
            modifier = Modifier.conditional(
                state.productBundle != null,
                { heightIn(min = imageHeight) },
                { height(imageHeight) }
            ),
            state = state,
            theme = theme,
            options = options,
            onAddToWishlistClicked = onAddToWishlistClicked,
            onAddToBasketClicked = onAddToBasketClicked,
            onQuantityUpdated = onQuantityUpdated,
            onNumberPickerClicked = onNumberPickerClicked
        )
    }
    // The separator is drawn only when the theme defines one; its width is read as a dp thickness.
    if (theme?.separator != null) {
        Divider(
            Modifier.fillMaxWidth(),
            // Falls back to opaque black
            Color(parseColor(-16777216, theme.separator.color)),
            theme.separator.width.dp
        )
    }
}
