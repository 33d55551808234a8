/*
 * Draws one variation as an option button, with an optional pre-order label under it, for a caller
 * that decides selection, disabled state and whether the label is shown. Style values pick their
 * selected or normal variant the same way as in the selector module. Colours are parsed through
 * ChatWindowHolder.parseColor, so any colour text it cannot read falls back to the given default.
 */
package app.product.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.product.ui4.ChatWindowHolder
import app.ui.label.ThemedLabel
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.VSingleVariationSelector

/**
 * One variation of the single variation selector as an option button in the [selector]'s normal or
 * selected style, faded when [isDisabled]; a click hands the variation to [onClick]. With
 * [showText], a pre-order variation also shows the selector's pre-order label under the button.
 */
@Composable
fun VariationOption(
    modifier: Modifier,
    selector: VSingleVariationSelector,
    variation: ProductVariationState?,
    isSelected: Boolean,
    isDisabled: Boolean,
    showText: Boolean,
    onClick: (ProductVariationState) -> Unit,
) {
    // A missing variation draws nothing, not even the column.
    if (variation == null) return
    val radius = ((if (isSelected) selector.selectedBorderRadius else selector.borderRadius) ?: 0).dp
    val shape = RoundedCornerShape(radius)
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Unlike the selector module's buttons, the padding here comes from the theme (8 dp on all
        // sides by default), and a click always goes to [onClick], even while [isDisabled].
        Box(
            Modifier
                .defaultMinSize(minWidth = (selector.minButtonWidth ?: 0f).dp)
                .background((if (isSelected) selector.selectedButtonColor else selector.buttonColor).toColor(Color.Transparent), shape)
                .border(
                    ((if (isSelected) selector.selectedBorderWidth else selector.borderWidth) ?: 1f).dp,
                    (if (isSelected) selector.selectedBorderColor else selector.borderColor).toColor(Color.Black),
                    shape,
                )
                .clickable { onClick(variation) }
                .padding((selector.buttonPadding ?: 8f).dp),
            contentAlignment = Alignment.Center,
        ) {
            // Only capitalised == true uppercases the name; null or false keeps it as given. Being
            // disabled only lowers the text alpha to 0.4.
            Text(
                text = if (selector.capitalised == true) variation.name.uppercase() else variation.name,
                color = (if (isSelected) selector.selectedFontColor else selector.fontColor).toColor(Color.Black)
                    .copy(alpha = if (isDisabled) 0.4f else 1f),
                fontSize = ((if (isSelected) selector.selectedFontSize else selector.fontSize) ?: 14).sp,
            )
        }
        if (showText && variation.isPreOrder) {
            // The label follows the selection state, and a missing label for that state means no
            // label is drawn.
            val label = if (isSelected) selector.preOrderSelectedLabel else selector.preOrderUnSelectedLabel
            // A label theme without text still draws, with an empty string.
            if (label != null) ThemedLabel(text = label.text ?: "", theme = label)
        }
    }
}

/**
 * A null config, or colour text that parseColor returns null for, gives the default. Otherwise the
 * opacity (1 when missing) replaces the colour's own alpha.
 */
private fun ColorConfig?.toColor(default: Color): Color =
    this?.let { config -> ChatWindowHolder.parseColor(config.color)?.copy(alpha = config.opacity ?: 1f) } ?: default
