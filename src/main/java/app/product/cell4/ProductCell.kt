/*
 * Builds a horizontal product cell in Compose: ProductCellContent puts the image on the left and
 * ProductCellLayout beside it. ProductCellLayout holds a ConstraintLayout with the price row and
 * the action slot. The action slot is pinned to the top end by ProductCellConstraints.
 * ProductState, options, theme and callbacks only flow downward, and the callbacks are passed
 * through unchanged. No mutable state is kept beyond the remembered add-to-basket click lambda.
 */
package app.product.cell4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import label.TextLabel
import app.product.ui2.originalPriceOf as discountLabel
import app.product.ui2.isDiscounted as hasDiscount
import app.product.ui2.selectPriceLabel as priceLabelTheme
import productimage.ProductCellImage
import app.productcell5.ProductCellQuantityPicker
import com.dorravex.android.R

/**
 * Renders the cell's action slot: the add-to-basket label when enabled, otherwise the quantity
 * picker when enabled, otherwise nothing.
 */
@Composable
fun ProductCellActions(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
) {
    // theme is nullable, so actionsTheme and every sub-theme read from it become null when no
    // theme is given.
    val actionsTheme = theme?.actions
    when {
        // Branch order sets precedence: if both flags are true, only the add-to-basket label is
        // shown and the picker is not.
        options.isAddToBasketEnabled -> {
            val addToBasketLabel = stringResource(id = R.string.add)
            val addToBasketLabelTheme = actionsTheme?.addToBasket
            // Keyed on both the callback and state, so the same click lambda is reused across
            // recompositions until either changes. A new state yields a lambda that captures the
            // fresh state.
            val onAddToBasketRemembered = remember(onAddToBasketClicked, state) {
                { onAddToBasketClicked(state) }
            }

            TextLabel(
                modifier = modifier,
                text = addToBasketLabel,
                theme = addToBasketLabelTheme,
                onClick = onAddToBasketRemembered,
                isLoading = false,
            )
        }

        // The picker receives the whole cell theme, not actionsTheme.
        options.isQuantityPickerEnabled -> {
            ProductCellQuantityPicker(
                modifier = modifier,
                state = state,
                theme = theme,
                onQuantityUpdated = onQuantityUpdated,
                onNumberPickerClicked = onNumberPickerClicked,
            )
        }

        else -> {
        }
    }
}

/**
 * Product image on the left, followed by the cell's price and action layout.
 */
@Composable
fun ProductCellContent(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    isRecommendedBadgeEnabled: Boolean,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
) {
    // Caps the cell at 150dp tall. fillMaxHeight in the children then resolves against this bound.
    Box(modifier = modifier.heightIn(min = 0.dp, max = 150.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            val imageUrl = state.imageUrl
            // Whatever flags the caller set, the image always gets add-to-basket off and image on.
            // The caller's unmodified options go to ProductCellLayout.
            val optionsForImage = options.copy(
                isAddToBasketEnabled = false,
                isImageEnabled = true,
            )
            // The wishlist callback reaches only the image. The add-to-basket callback is handed
            // to both the image and the layout.
            ProductCellImage(
                modifier = Modifier.fillMaxHeight(),
                theme = theme,
                state = state,
                options = optionsForImage,
                imageUrl = imageUrl,
                isRecommendedBadgeEnabled = isRecommendedBadgeEnabled,
                actionsAlignment = Alignment.BottomStart,
                badgeAlignment = Alignment.TopStart,
                onAddToWishlistClicked = onAddToWishlistClicked,
                onAddToBasketClicked = onAddToBasketClicked,
            )
            ProductCellLayout(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(end = 4.dp, bottom = 4.dp),
                state = state,
                options = options,
                theme = theme,
                onQuantityUpdated = onQuantityUpdated,
                onAddToBasketClicked = onAddToBasketClicked,
                onNumberPickerClicked = onNumberPickerClicked,

            )
        }
    }
}

/**
 * Lays out the price row and the action slot in one ConstraintLayout. Only the actions get a
 * reference and constraints, so the price row takes ConstraintLayout's default placement at the
 * top start.
 */
@Composable
fun ProductCellLayout(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
) {
    ConstraintLayout(modifier = modifier) {
        val actionsRef = createRef()

        OriginalPriceRow(
            state = state,
            theme = theme,
        )

        // Actions are pinned to the top end of the layout.
        ProductCellActions(
            modifier = Modifier.constrainAs(actionsRef, ProductCellConstraints),
            state = state,
            options = options,
            theme = theme,
            onQuantityUpdated = onQuantityUpdated,
            onAddToBasketClicked = onAddToBasketClicked,
            onNumberPickerClicked = onNumberPickerClicked,
        )
    }
}

/**
 * Shows the current price and, when the price is discounted, the discount label struck through.
 */
@Composable
fun OriginalPriceRow(
    modifier: Modifier = Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
) {
    Column(modifier = modifier) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            // The main label text comes from currentPrice.originalPrice, whether or not the price
            // is discounted.
            val originalPriceText = state.currentPrice.originalPrice

            TextLabel(
                text = originalPriceText,
                theme = (if (theme != null) {
                    // The label theme is chosen from both the cell theme and the current price.
                    // There is no label theme when the cell theme is null.
                    priceLabelTheme(theme, state.currentPrice)
                } else {
                    null
                }),
                isLoading = false,
            )

            val isDiscountState =
                hasDiscount(state.currentPrice)

            if (isDiscountState) {
                // Relies on hasDiscount returning true only for PriceState.OriginalPrice. For any
                // other subtype, this cast throws ClassCastException.
                val priceState = state.currentPrice as PriceState.OriginalPrice
                // The second label's text is derived from the discount state, not from the price
                // shown in the first label.
                val discountText =
                    discountLabel(priceState.discountState)

                // Top padding follows the price label theme, falling back to the original price theme.
                var exploreTabs = theme?.originalPrice?.let { lineThroughTheme ->
                    lineThroughTheme.copy(
                        textStyle = lineThroughTheme.textStyle.copy(
                            textDecoration = VennTextDecoration.Strikethrough,
                        ),
                        padding = lineThroughTheme.padding.copy(
                            top = (priceLabelTheme(
                                theme,
                                state.currentPrice,
                            )
                                ?.padding ?: lineThroughTheme.padding).top,
                        ),
                    )
                }

                // exploreTabs is null when the theme or its originalPrice is null, and then this
                // label has no strikethrough. Otherwise only the top padding is replaced. For
                // example, a price label top of 8dp and an originalPrice top of 2dp gives 8dp,
                // while start, end and bottom stay from originalPrice.
                TextLabel(
                    text = discountText,
                    theme = exploreTabs,
                    isLoading = false,
                )
            }
        }
    }
}
