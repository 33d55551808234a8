/*
 * Draws one product row for a list: ProductCell places an action area, product content, an
 * optional note, a price block, an optional quantity picker and a badge row inside a fixed-height
 * ConstraintLayout, with a divider drawn above. Barriers taken from the action area and the badge
 * row bound the middle column, so the product content sits between them. PriceSection shows a
 * struck-through original price above the current price when isOriginalPriceShowing says so,
 * taking both styles from the theme. Every user action is handed to child composables as the
 * caller's callbacks, and the cell keeps no state of its own.
 */
package product.cell2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import app.product.RenderProductCell as ProductCellContent
import app.product.RenderQuantityPicker as ProductQuantityPicker
import app.ui.label.ThemedLabel as Text
import cellimage.ActionRemoveFromBasket
import spacing.padding
import app.product.ui2.isDiscounted as isOriginalPriceShowing
import app.product.ui2.originalPriceOf as originalPriceText
import app.product.ui2.formatPrice as priceText
import app.product.ui2.selectPriceLabel as priceTheme

/**
 * Sets the name that Java callers see for this composable to productCell.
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
    onNumberPickerClicked: (ProductState) -> Unit,
) {
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.BottomStart,
    ) {
        // The caller's modifier applies only to the outer box, not to this inner layout;
        // the fixed 150.dp height keeps every cell the same size in a list.
        ConstraintLayout(
            modifier = Modifier.width(maxWidth)
                .align(Alignment.CenterEnd)
                .height(150.dp)
                .padding(vertical = 8.dp),
        ) {
            // Ref names are used as they stand: colorContainer holds the badge row,
            // salePillContainer the note, and removeButton the quantity picker.
            val (constraintContainer, imageContainer,
                    colorContainer, salePillContainer,
                    priceContainer, removeButton) = createRefs()

            // The cell content is placed between the image and the loyalty badges
            val topBarrier = createTopBarrier(constraintContainer)
            // A barrier built on a single ref follows that ref's edge, so bottomBarrier and
            // endBarrier are the action area's bottom and right edges.
            val bottomBarrier = createBottomBarrier(constraintContainer)
            val endBarrier = createEndBarrier(constraintContainer)
            // colorContainer is first bound at the badge Row further down; ConstraintLayout
            // resolves refs after composition, so using it here first is fine.
            val badgesStartBarrier = createStartBarrier(colorContainer)

            // The action area takes 30% of the width, for example 108dp of a 360dp cell, which
            // fixes where endBarrier and the middle column begin.
            ActionRemoveFromBasket(
                Modifier
                    .constrainAs(constraintContainer) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .fillMaxWidth(0.3f),
                state,
                options,
                theme,
                screenOrigin,
                onQuantityUpdated,
                onAddToWishlistClicked,
                onAddToBasketClicked,
            )

            ProductCellContent(
                modifier = Modifier.constrainAs(imageContainer) {
                    top.linkTo(topBarrier)
                    start.linkTo(endBarrier)
                    end.linkTo(badgesStartBarrier)
                },
                state = state,
                theme = theme,
            )

            // With a null note nothing is emitted and salePillContainer stays unbound; a note
            // always stays on one line and is cut off with an ellipsis.
            state.note?.let { note ->
                Text(
                    modifier = Modifier.constrainAs(salePillContainer) {
                        top.linkTo(imageContainer.bottom)
                        start.linkTo(endBarrier)
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    text = note,
                    theme = theme?.attributeDescription,
                )
            }

            // Anchoring to bottomBarrier lines the price up with the action area's bottom, not
            // with the cell's bottom edge.
            PriceSection(
                modifier = Modifier.constrainAs(priceContainer) {
                    bottom.linkTo(bottomBarrier)
                    start.linkTo(endBarrier)
                },
                state = state,
                theme = theme,
            )

            // With the picker disabled, the bottom-right corner of the cell stays empty.
            if (options.isQuantityPickerEnabled)
                ProductQuantityPicker(
                    modifier = Modifier.constrainAs(removeButton) {
                        bottom.linkTo(bottomBarrier)
                        end.linkTo(parent.end)
                    },
                    state = state,
                    onQuantityUpdated = onQuantityUpdated,
                    onNumberPickerClicked = onNumberPickerClicked,
                )

            Row(
                modifier = Modifier.constrainAs(colorContainer) {
                    top.linkTo(topBarrier)
                    end.linkTo(parent.end)
                },
            ) {
                // A badge with null content still renders, with empty text; its padding is cleared
                // so that badges sit flush against each other.
                state.loyaltyBadges.forEach { loyaltyBadge ->
                    Text(text = loyaltyBadge.content?.text ?: "", theme = loyaltyBadge.content?.copy(padding = Padding.empty))
                }
            }
        }

        // Placed last in the box, the divider is drawn over the top edge of the cell and marks the
        // boundary between rows.
        Divider(
            modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
            color = Color.DarkGray,
        )
    }
}

@Composable
fun PriceSection(
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
) {
    Row(modifier = modifier,
        verticalAlignment = Alignment.Bottom) {

        // Takes the padding from the label style chosen for the current price and zeroes its
        // bottom, so the lowest price text rests on the Row's bottom edge.
        val padding = theme?.let { priceTheme(it, state.currentPrice) }?.padding
            ?.copy(bottom = 0)
        Column(modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            if (isOriginalPriceShowing(state.currentPrice)) {
                // The cast holds only if isOriginalPriceShowing is true for nothing but
                // PriceState.OriginalPrice; any other subtype would throw ClassCastException here.
                val originalPriceText = originalPriceText((state.currentPrice as PriceState.OriginalPrice).discountState)
                // Clearing the padding leaves the Column's padding as the only spacing around both
                // price lines.
                val priceTheme = theme?.originalPrice?.let { originalPrice ->
                    originalPrice.copy(
                        textStyle = originalPrice.textStyle.copy(textDecoration = VennTextDecoration.Strikethrough),
                        padding = Padding.empty,
                    )
                }
                Text(text = originalPriceText, theme = priceTheme)
            }

            val priceText = priceText(state.currentPrice)
            // Uses the same style as the padding source above, with its padding cleared so the
            // spacing is not applied twice.
            Text(text = priceText, theme = theme?.let {
                priceTheme(it, state.currentPrice)?.copy(padding = Padding.empty)
            })
        }
    }
}
