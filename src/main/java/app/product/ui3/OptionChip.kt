package app.product.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import app.support2.ColorUtils2
import app.ui.compose.applyBorder
import app.ui.label.ThemedLabel
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.OptionDisplayType
import com.dorravex.model.vlayout.VOptionsSelector
import modifiers.noRippleClickable

/**
 * One value of an options selector (VOptionsSelector), drawn as its [displayType] says: a text
 * button, a colour swatch (the value's colour in [hexCodes], by value name) or an image swatch, each in the selector's selected,
 * out-of-stock or plain style. A click hands the value's [text] to [onClick]. [variation], the
 * variation behind the value, is passed by the callers; the chip draws from the selector's styles.
 */
@Composable
fun OptionChip(
    modifier: Modifier,
    selector: VOptionsSelector,
    text: String,
    hexCodes: Map<String, String>,
    selected: Boolean,
    outOfStock: Boolean,
    displayType: OptionDisplayType,
    variation: ProductVariationState?,
    onClick: (String) -> Unit,
) {
    val clickable = modifier.noRippleClickable { onClick(text) }
    when (displayType) {
        OptionDisplayType.Text -> {
            val theme = when {
                selected -> selector.selectedButton
                outOfStock -> selector.outOfStockButton
                else -> selector.button
            }
            ThemedLabel(modifier = clickable, text = text, theme = theme)
        }
        OptionDisplayType.SwatchHexColor -> {
            val swatch = selector.hexColorSwatch
            val theme = when {
                selected -> swatch?.selectedSwatch
                outOfStock -> swatch?.outOfStockSwatch
                else -> swatch?.unselectedSwatch
            }
            // The swatch is the value's colour (white when it has none), inside the style's border.
            Box(
                clickable
                    .size((selector.buttonHeight ?: 32).dp)
                    .applyBorder(theme?.borderStyle)
                    .clip(CircleShape)
                    .background(Color(ColorUtils2.parseColorOrDefault(-1, hexCodes[text])))
            )
        }
        OptionDisplayType.SwatchImage -> {
            val image = selector.image
            val imageTheme = when {
                selected -> image?.selectedSwatchImage
                outOfStock -> image?.outOfStockSwatchImage
                else -> image?.unselectedSwatchImage
            }
            ThemedImage(modifier = clickable, url = imageTheme?.url, imageTheme = imageTheme)
        }
    }
}
