package app.product.ui3

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorravex.model.vlayout.VSingleVariationSelector
import androidx.compose.ui.graphics.RectangleShape
import util.AppUtils

/**
 * Conditional modifiers built from the [VSingleVariationSelector] properties, chosen by [variant]:
 * background color (0), minimum button width (1) or horizontal padding (any other value).
 */
class ConditionalModifierFactory(
    private val selector: VSingleVariationSelector,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Any variant other than 0 or 1 pads horizontally, with 14 dp when padding is null.
        return when (variant) {
            // A missing background color leaves the modifier as it is.
            0 -> AppUtils.applyBackground(modifier, selector.backgroundColor?.color, RectangleShape)
            // Variant 1 assumes minButtonWidth is set; a null value throws.
            1 -> modifier.defaultMinSize(minWidth = selector.minButtonWidth!!.dp)
            else -> modifier.padding(horizontal = (selector.padding ?: 14).dp)
        }
    }
}
