/*
 * Lays out a horizontal product cell as a square image slot on the left, a column of name, price
 * and note text in the middle, and ProductCellView on the right. ProductCellView receives the
 * enabled flag and all four callbacks unchanged; ProductImage and the text column get none of
 * them. The theme is optional throughout, and each styled value falls back to a default size, a
 * Fit scale or a null text theme when part of it is missing.
 */
package app.productcell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import app.ui.compose.applyBorder
import util.applyBackground

object ProductCellComposables {
    /**
     * Row height used when the theme, its image section or the image height is null.
     */
    private val fallbackHeight = 147.dp
    @Composable
    internal fun ProductCellLayout(modifier: Modifier,
                                   state: ProductState,
                                   options: ProductCellOptions,
                                   theme: ProductCellTheme?,
                                   enabled: Boolean,
                                   origin: ScreenOrigin,
                                   onQuantityUpdated: (ProductState, Int) -> Unit,
                                   onAddToWishlistClicked: (Event.WishlistEvent) -> Unit,
                                   onAddToBasketClicked: (Event.BasketEvent) -> Unit,
                                   onNumberPickerClicked: (Int) -> Unit) {
        // The theme's image height sets both the row height and, below, the image slot width, so
        // the slot is square: a height of 120 gives 120.dp by 120.dp, while any null in the chain
        // gives 147.dp by 147.dp.
        val cellHeight = theme?.image?.height?.dp ?: fallbackHeight
        Row(modifier = modifier
            .height(cellHeight)
            .applyBackground(theme?.backgroundColor, RectangleShape)
            .applyBorder(theme?.borderStyle),
            horizontalArrangement = Arrangement.Start) {
            // Only the FILL scale stretches the image over the slot in both directions; any other
            // scale, or no theme, uses Fit, which keeps its proportions. The image is anchored
            // bottom-left.
            ProductImage(containerModifier = Modifier.fillMaxHeight().width(cellHeight),
                contentScale = when (theme?.image?.scale) {
                    ImageTheme.Scale.FILL -> ContentScale.FillBounds
                    else -> ContentScale.Fit
                },
                alignment = Alignment.BottomStart,
                theme = theme,
                productState = state,
                screenOrigin = origin,
                cellOptions = options)
            // weight(1f) gives the text column whatever width is left after the image and the
            // trailing view are measured.
            Column(
                modifier = Modifier.fillMaxHeight().weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The name always shows. The price line below renders only for an OriginalPrice
                // and shows its lowest variation price.
                Text(
                    modifier = Modifier,
                    text = state.productName,
                    textTheme = theme?.title
                )

                (state.currentPrice as? PriceState.OriginalPrice)?.let { prices ->
                    Text(
                        modifier = Modifier,
                        text = prices.lowestPricedVariationPrice,
                        textTheme = theme?.currentPrice?.notDiscounted
                    )
                    // The note is nested in the price block, so it appears only for an
                    // OriginalPrice with a non-null note. It is centred and limited to two lines.
                    state.note?.let { attr ->
                        Text(
                            modifier = Modifier,
                            text = attr,
                            textTheme = theme?.attributeDescription,
                            textAlign = TextAlign.Center,
                            maxLines = 2
                        )
                    }
                }
            }
            // Quantity, wishlist, basket and number-picker events for this cell are all routed
            // through this trailing view.
            ProductCellView(modifier = Modifier.fillMaxHeight(),
                productState = state,
                productCellOptions = options,
                productCellTheme = theme,
                enabled = enabled,
                onQuantityUpdated = onQuantityUpdated,
                onAddToWishlistClicked = onAddToWishlistClicked,
                onAddToBasketClicked = onAddToBasketClicked,
                onNumberPickerClicked = onNumberPickerClicked)
        }
    }
}
