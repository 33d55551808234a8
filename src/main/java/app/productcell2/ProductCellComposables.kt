/*
 * Draws one product row in Jetpack Compose: the image on the left, then a column with the name,
 * colour and variation text, the price, and a bottom strip of action buttons. renderProductCell
 * builds this layout and passes the state, options and callbacks to renderActionButtons, which
 * shows each button only when its option flag is set. Every visual choice reads from the nullable
 * ProductCellTheme and falls back to a built-in white, medium-weight LabelTheme when the theme or
 * that part of it is missing. Clicks change no state here; they call the supplied callbacks with
 * the same ProductState and leave updates to the caller. The two file annotations compile these
 * top-level functions into a Java class named ProductCellComposables, which may be shared with
 * other files that use the same name.
 */
@file:JvmName("ProductCellComposables")
@file:JvmMultifileClass

package app.productcell2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import background.applyBackground
import border.applyBorder
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import conditional.applyHeight
import app.image2.Image
import label.LabelText
import labeltheme.defaultQuantityPickerLabelTheme
import labeltheme.defaultVariationLabelTheme
import price.formatPrice
import price.priceLabelTheme
import spacing.padding

/**
 * Entry point for one cell. A null theme is valid: every themed element then uses its default
 * LabelTheme or default helper theme.
 */
@Composable
fun renderProductCell(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onSaveToWishlistClicked: (ProductState) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit) {

    // Row height follows the theme's image height, so an image height of 120 gives a 120.dp row.
    // The first argument tells applyHeight whether that height is set, and the lambda's 0 fallback
    // is only a type default.
    Row(
        modifier = modifier
            .applyBackground(
                theme?.backgroundColor,
                RectangleShape)
            .applyHeight(theme?.image?.height != null, null) { height((theme?.image?.height ?: 0).dp) }
            .fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        // fillMaxHeight makes the text column as tall as the row, so the weight(1f) Spacer below
        // can push the action buttons to the bottom of the cell.
        val cellModifier = Modifier.fillMaxHeight()
        // product image
        Image(
            modifier = Modifier,
            imageUrl = state.imageUrl,
            imageTheme = theme?.image)

        // Fixed 20.dp gap between the image and the text column.
        Spacer(modifier = Modifier.width(20.dp))

        // column for product name, variation and price
        Column(
            modifier = cellModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Product name
            LabelText(
                maxLines = 2,
                text = state.productName,
                labelTheme = theme?.subtitle ?: LabelTheme(
                    textStyle = TextStyle(
                        fontWeight = "medium",
                        fontSize = 16,
                        color = "#FFFFFF")))

            // Holds the variation text on the left and the price on the right, with SpaceBetween
            // pushing them apart. With no theme, the price uses an end-aligned, underlined
            // default. With a theme, priceLabelTheme picks the style from the theme and the
            // current price.
            Row(
                modifier = Modifier.fillMaxWidth().padding(Padding(start = 15)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top) {
                // Unweighted children such as the price are measured first, so this column gets at
                // most the width that is left. fill = false lets it be narrower than that. As the
                // only weighted child, it gets all of the remaining share despite the 0.7 value.
                // The colour label matches the option name case-insensitively, so "Color" and
                // "COLOR" both match. It shows that option's first value, or an empty string when
                // there is no such option or it has no values.
                Column(
                    modifier = Modifier.wrapContentWidth(Alignment.Start).weight(0.7f, fill = false),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // first value of the "color" option
                    LabelText(
                        modifier = Modifier,
                        maxLines = 2,
                        text = state.options.firstOrNull {it.name.lowercase() == "color"}?.values?.firstOrNull() ?: "",
                        labelTheme = theme?.variation ?: defaultVariationLabelTheme())

                    // Shows the variation name only when the basket quantity is Known and has a
                    // name. Every other quantity state shows an empty label.
                    LabelText(
                        modifier = Modifier,
                        maxLines = 1,
                        text = when(val basketQuantity = state.basketQuantity) {
                            is ProductQuantityState.Known -> basketQuantity.variationName ?: ""
                            else -> ""
                        },
                        labelTheme = theme?.variation ?: defaultVariationLabelTheme())
                }

                // price
                LabelText(
                    modifier = Modifier.wrapContentWidth(Alignment.End),
                    text = formatPrice(state.currentPrice),
                    labelTheme = theme?.let { priceLabelTheme(it, state.currentPrice) } ?: LabelTheme(
                        alignment = LabelAlignment.End,
                        textStyle = TextStyle(
                            fontWeight = "medium",
                            fontSize = 14,
                            color = "#FFFFFF",
                            isUnderline = true
                        )
                    ))
            }

            // weight to fill empty space
            Spacer(modifier = Modifier.weight(1f))

            // Action buttons
            renderActionButtons(
                theme = theme,
                state = state,
                options = options,
                onQuantityUpdated = onQuantityUpdated,
                onAddToWishlistClicked = onSaveToWishlistClicked,
                onRemoveFromWishlistClicked = onAddToWishlistClicked,
                onAddToBasketClicked = onAddToBasketClicked
            )
        }
    }
}

/**
 * Buttons appear left to right in a fixed order: quantity picker, save, add, remove, track. Each
 * one depends only on its own flag in options, so any combination, including none, can appear.
 */
@Composable
private fun renderActionButtons(
    theme: ProductCellTheme?,
    state: ProductState,
    options: ProductCellOptions,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onRemoveFromWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit) {

    // Action buttons
    val cellModifier = Modifier
    // Add and remove carry weight(1f), so when both are shown they split the width left after the
    // unweighted items equally.
    Row(
        horizontalArrangement = Arrangement.Start
    ) {
        // The safe cast gives null for any quantity state other than Known. The picker is then
        // hidden even if it is enabled. The cast also lets the click lambdas read known.quantity
        // directly.
        val known = state.basketQuantity as? ProductQuantityState.Known
        // quantity picker
        if (known != null && options.isQuantityPickerEnabled) {
            // The background comes from the quantity picker's theme, but the border comes from the
            // cell-level borderStyle. The minus and plus buttons report known.quantity minus or
            // plus one as read at composition time: quantity 3 sends 2 or 4. The value is not
            // clamped, so quantity 0 sends -1.
            Row(
                modifier = cellModifier
                    .applyBackground(theme?.quantityPicker?.backgroundColor, RectangleShape)
                    .applyBorder(theme?.borderStyle),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                // decrease quantity
                LabelText(
                    text = theme?.quantityPicker?.minus?.text ?: "",
                    labelTheme = theme?.quantityPicker?.minus ?: defaultQuantityPickerLabelTheme(),
                    onClick = {
                        onQuantityUpdated(state, known.quantity - 1)
                    })

                // quantity text
                LabelText(
                    modifier = cellModifier.width(30.dp),
                    text = known.quantity.toString(),
                    labelTheme = theme?.quantityPicker?.quantity ?: defaultQuantityPickerLabelTheme())

                // increase quantity
                LabelText(
                    text = theme?.quantityPicker?.plus?.text ?: "",
                    labelTheme = theme?.quantityPicker?.plus ?: defaultQuantityPickerLabelTheme(),
                    onClick = {
                        onQuantityUpdated(state, known.quantity + 1)
                    })

                // Trailing 30.dp gap inside the picker row separates it from the buttons that
                // follow.
                Spacer(modifier = Modifier.width(30.dp))
            }
        }

        // add to wishlist button
        if (options.isAddToWishlistEnabled) {
            // The label text falls back to "Save" whenever the theme's addToWishlist entry or its
            // text is missing. The full default LabelTheme is used only when the entry itself is
            // missing.
            LabelText(
                modifier = cellModifier.fillMaxWidth(),
                text = theme?.actions?.addToWishlist?.text ?: "Save",
                labelTheme = theme?.actions?.addToWishlist ?: LabelTheme(
                    text = "Save",
                    alignment = LabelAlignment.Center,
                    textStyle = TextStyle(
                        fontWeight = "medium",
                        fontSize = 14,
                        color = "#FFFFFF",
                        isUnderline = true),
                    padding = Padding(start = 5, end = 5),
                    borderStyle = BorderStyle(color = "#FFFFFF", width = 1)),
                onClick = {
                    onAddToWishlistClicked(state)
                })
        }

        // Add to basket button
        if (options.isAddToBasketEnabled) {
            // Text falls back to "Add" in the same way as the save button. The weight means this
            // button shares the leftover width with the remove button.
            LabelText(
                modifier = cellModifier.weight(1f),
                text = theme?.actions?.addToBasket?.text ?: "Add",
                labelTheme = theme?.actions?.addToBasket ?: LabelTheme(
                    text = "Add",
                    alignment = LabelAlignment.Center,
                    textStyle = TextStyle(
                        fontWeight = "medium",
                        fontSize = 14,
                        color = "#FFFFFF",
                        isUnderline = true),
                    padding = Padding(start = 5, end = 5),
                    borderStyle = BorderStyle(color = "#FFFFFF", width = 1)),
                onClick = {
                    onAddToBasketClicked(state)
                })
        }

        // Remove from wishlist button
        if (options.isRemoveWishlistEnabled) {
            // The 15.dp gap is added only when the remove button is shown, so it never leaves
            // empty space on its own.
            Spacer(modifier = cellModifier.width(15.dp))

            // The default LabelTheme here sets no text, so without a theme entry the visible
            // "Remove" comes from the text argument.
            LabelText(
                modifier = cellModifier.weight(1f),
                text = theme?.actions?.removeFromWishlist?.text ?: "Remove",
                labelTheme = theme?.actions?.removeFromWishlist ?: LabelTheme(
                    alignment = LabelAlignment.Center,
                    textStyle = TextStyle(
                        fontWeight = "medium",
                        fontSize = 14,
                        color = "#FFFFFF",
                        isUnderline = true),
                    padding = Padding(start = 5, end = 5),
                    borderStyle = BorderStyle(color = "#FFFFFF", width = 1)),
                onClick = {
                    onRemoveFromWishlistClicked(state)
                })
        }

        // Track shipment button
        if (options.isTrackingEnabled) {
            // Shown only when tracking is enabled. The text falls back to "Track" and the style to
            // the same white, bordered default as the other buttons.
            LabelText(
                modifier = cellModifier.fillMaxWidth(),
                text = theme?.actions?.trackShipment?.text ?: "Track",
                labelTheme = theme?.actions?.trackShipment ?: LabelTheme(
                    alignment = LabelAlignment.Center,
                    textStyle = TextStyle(
                        fontWeight = "medium",
                        fontSize = 14,
                        color = "#FFFFFF",
                        isUnderline = true),
                    padding = Padding(start = 5, end = 5),
                    borderStyle = BorderStyle(color = "#FFFFFF", width = 1)))
        }
    }
}
