package app.loyalty.tiers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.support2.ColorUtils2
import app.ui.label.ThemedLabel
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.OptionDisplayType
import com.dorravex.model.vlayout.VOptionsSelector

/**
 * One value of an options selector. A colour swatch value with a hex code is drawn as a box of that
 * colour (the selector's button height, 40dp without one); any other value as a button label in the
 * selector's selected, out of stock or plain button style. A tap hands [valueName] to [onClick].
 */
@Composable
fun OptionValueCell(
    modifier: Modifier,
    selector: VOptionsSelector,
    valueName: String,
    optionHexCode: Map<String, String>,
    selected: Boolean,
    isOutOfStock: Boolean,
    displayType: OptionDisplayType,
    displayDetails: ProductVariationState?,
    onClick: (String) -> Unit,
) {
    val hexCode = optionHexCode[valueName]
    if (displayType == OptionDisplayType.SwatchHexColor && hexCode != null) {
        Box(
            modifier = modifier
                .height((selector.buttonHeight ?: 40).dp)
                .background(Color(ColorUtils2.parseColorOrDefault(-16777216, hexCode)))
                .clickable { onClick(valueName) },
        )
    } else {
        val theme = when {
            selected -> selector.selectedButton
            isOutOfStock -> selector.outOfStockButton
            else -> selector.button
        }
        ThemedLabel(modifier = modifier, text = valueName, theme = theme, onClick = { onClick(valueName) })
    }
}
