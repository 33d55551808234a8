/*
 * Draws a horizontal product cell with the image on the left and a full-size column on the right.
 * The column stacks the title row, an optional variation name and the price row, and a weighted
 * spacer pushes the price row to the bottom. Every theme lookup is null-safe, so a null theme
 * passes null label themes to the child components. The callbacks go straight through to the
 * image, wishlist, quantity picker and basket components.
 */
package app.compose.productcell

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import background.themedBackground
import basket.AddToBasketButton
import border.applyBorderConfig
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import conditional.thenIf
import image.ProductCellImage
import label.Label
import label.TextLabel
import quantity.QuantityPicker
import wishlist.WishlistButton

@Composable
public fun priceRow(
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onQuantityUpdated: (String, Int) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
): Unit {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // Unweighted children are measured first, so the quantity picker or basket button keeps
        // its own width. The leftover width is then split 2.5 to 1 between the prices and the
        // spacer, which gives the price area about 71% of it.
        Row(Modifier.weight(2.5f)) {
            val originalPrice = state.currentPrice.originalPrice
            // The label theme for the current price depends on whether that price is discounted;
            // either branch gives null when the theme or its currentPrice is missing.
            val currentPriceTheme = if (state.currentPrice.isDiscounted) {
                theme?.currentPrice?.discounted
            } else {
                theme?.currentPrice?.notDiscounted
            }
            Label(
                modifier = Modifier,
                maxLines = 1,
                text = originalPrice,
                labelTheme = currentPriceTheme,
                selectable = false,
            )
            (state.currentPrice as? PriceState.OriginalPrice)?.let { price ->
                if (price.discountState is ProductDiscountState.Discounted) {
                    // This is only reached when currentPrice is an OriginalPrice whose
                    // discountState is Discounted; every other price shape shows a single label.
                    // The theme for this label is null when the cell theme has no originalPrice.
                    val priceBeforeDiscount = (price.discountState as ProductDiscountState.Discounted).originalPrice
                    // The price before the discount is shown struck through, slightly apart from the current one
                    val strikethroughTheme = theme?.originalPrice?.let { originalPriceTheme ->
                        originalPriceTheme.copy(
                            textStyle = originalPriceTheme.textStyle.copy(
                                textDecoration = VennTextDecoration.Strikethrough,
                            ),
                            padding = Padding(left = 4),
                        )
                    }
                    Label(
                        modifier = Modifier,
                        maxLines = 1,
                        text = priceBeforeDiscount,
                        labelTheme = strikethroughTheme,
                        selectable = false,
                    )
                }
            }
        }
        Spacer(Modifier.weight(1f))
        Row(Modifier, verticalAlignment = Alignment.CenterVertically) {
            // The quantity picker wins when both options are on. With both off, this row stays
            // empty and the prices keep their weighted share.
            if (options.isQuantityPickerEnabled) {
                QuantityPicker(Modifier, state, theme, onQuantityUpdated, onNumberPickerClicked)
            } else if (options.isAddToBasketEnabled) {
                AddToBasketButton(Modifier.size(32.dp), state, theme = theme, onClick = onAddToBasketClicked)
            }
        }
    }
}

@Composable
public fun titleRow(
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onAddToWishlistClicked: (ProductState) -> Unit,
): Unit {
    Row {
        // Brand and product name share 80% of the width. The brand label sets no maxLines, while
        // the product name is held to one line.
        Column(Modifier.fillMaxWidth(0.8f)) {
            TextLabel(
                modifier = Modifier.fillMaxWidth(1f),
                text = state.brandName,
                labelTheme = theme?.title,
            )
            TextLabel(
                modifier = Modifier.fillMaxWidth(1f),
                maxLines = 1,
                text = state.productName,
                labelTheme = theme?.subtitle,
            )
        }
        // With a Row, the weighted spacer takes whatever width the 80% column leaves, which pushes
        // the 28-size wishlist button to the right edge.
        if (options.isAddToWishlistEnabled) {
            Spacer(Modifier.weight(1f))
            WishlistButton(Modifier, state, size = 28, theme = theme, onClick = onAddToWishlistClicked)
        }
    }
}

@Composable
public fun productCell(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    screenOrigin: ScreenOrigin,
    onQuantityUpdated: (String, Int) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onSubscribeToRestockNotification: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
): Unit {
    // Border config is applied first, then the fixed height, then the themed rectangular
    // background. The cell height is the theme's image height, or 140 dp when the theme or its
    // image height is null.
    val cellModifier = themedBackground(
        applyBorderConfig(modifier, theme?.borderStyle).height((theme?.image?.height ?: 140).dp),
        theme?.backgroundColor,
        RectangleShape,
    )
    Row(cellModifier) {
        // The condition passed is whether the theme sets an image height, and the lambda applies
        // that same value, so image and cell match. The 0 fallback only guards the nullable read.
        val imageModifier = thenIf(Modifier, theme?.image?.height != null, null) {
            it.height((theme?.image?.height ?: 0).dp)
        }
        ProductCellImage(
            imageModifier,
            state,
            options.copy(false),
            theme,
            screenOrigin,
            onSubscribeToRestockNotification,
            onAddToBasketClicked,
            remember<(ProductState) -> Unit> { {} },
        )
        Column(Modifier.fillMaxSize()) {
            titleRow(state, theme, options, onAddToWishlistClicked)
            variationName(state, theme, options)
            // The column fills the cell's fixed height, so this spacer takes the free vertical
            // space and sits the price row at the bottom.
            Spacer(Modifier.weight(1f))
            priceRow(
                Modifier,
                state,
                theme,
                options,
                onQuantityUpdated,
                onAddToBasketClicked,
                onNumberPickerClicked,
            )
        }
    }
}

@Composable
public fun variationName(state: ProductState, theme: ProductCellTheme?, options: ProductCellOptions): Unit {
    // Nothing is emitted when the option is off, and the column then goes straight from the title
    // to the spacer.
    if (options.isVariationNameVisible) {
        Row {
            // Both ids are null unless the basket quantity is Known. In that case the lookup gets
            // no variation or selling plan.
            val variationId = (state.basketQuantity as? ProductQuantityState.Known)?.variationId
            val sellingPlanId = (state.basketQuantity as? ProductQuantityState.Known)?.sellingPlanId
            val theVariationName = state.getTheVariationName(variationId, sellingPlanId)
            // Lines the variation up with the subtitle's left padding
            val variationTheme = theme?.variation?.let { variation ->
                variation.copy(padding = Padding(left = theme.subtitle?.padding?.left ?: 0))
            }
            // The label takes the variation theme with its left padding replaced by the subtitle's
            // left padding, or 0 when the subtitle sets none. When the theme has no variation
            // entry, the label gets null.
            Label(
                modifier = Modifier,
                text = theVariationName,
                labelTheme = variationTheme,
                selectable = false,
            )
        }
    }
}
