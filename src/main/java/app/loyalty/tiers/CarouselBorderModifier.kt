/*
 * Builds the modifier for each carousel image from the carousel's layout data, choosing the
 * behaviour by the integer variant given at construction. The class is itself a composable
 * function from Modifier to Modifier, so callers invoke it on a base modifier. Variant 0 only
 * clips the image. Every other variant adds a border whose color and width come from the selected
 * or the unselected border style.
 */
package app.loyalty.tiers

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import util.applyBackground
import app.support2.ColorUtils2
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.vlayout.BorderShape
import com.dorravex.model.vlayout.VImageCarousel

/**
 * Conditional [Modifier] for the carousel images.
 *
 * `variant`:
 * - `0` = clips the image to the corner radius.
 * - `1` = border for the selected image.
 * - else = border for unselected images.
 *
 * Background shape:
 * - `BorderShape.CIRCLE` -> `CircleShape`.
 * - `cornerRadius == 0` -> `RectangleShape`.
 * - else -> `RoundedCornerShape(N.dp)`.
 */
internal class CarouselBorderModifier(
    private val carousel: VImageCarousel,
    private val variant: Int,
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(
        base: Modifier,
    ): Modifier = when (variant) {
        // A null corner radius falls back to 0.
        0 -> base.clip(RoundedCornerShape(carousel.imageCornerRadius ?: 0))
        1 -> selectedBorder(base)
        else -> unselectedBorder(base)
    }

    private fun selectedBorder(base: Modifier): Modifier = applyBorder(base, carousel.selectedBorderStyle)

    private fun unselectedBorder(base: Modifier): Modifier = applyBorder(base, carousel.unselectedBorderStyle)

    private fun applyBorder(
        base: Modifier,
        style: BorderStyle?,
    ): Modifier {
        val shape = shapeFor()
        // The background modifier is built but not chained; only the border is returned.
        base.applyBackground(style?.color, shape)
        // When the style or its color is null, the parser gets null and has only the given default
        // to work with.
        val color = Color(ColorUtils2.parseColorOrDefault(-16777216, style?.color))
        // Width is read as dp, so a width of 2 becomes 2.dp; a missing style or width gives a
        // zero-width border.
        val width = Dp(style?.width?.toFloat() ?: 0f)
        return base.border(width, color, cornerShape())
    }

    private fun shapeFor() = when {
        carousel.borderShape == BorderShape.CIRCLE -> CircleShape
        carousel.imageCornerRadius == 0 -> RectangleShape
        else -> RoundedCornerShape((carousel.imageCornerRadius ?: 0).dp)
    }

    /**
     * Unlike shapeFor, this ignores borderShape, so a CIRCLE carousel still gets a rectangular or
     * rounded border. A null radius is not equal to 0, so it yields RoundedCornerShape(0.dp)
     * rather than RectangleShape.
     */
    private fun cornerShape() = if (carousel.imageCornerRadius == 0) {
        RectangleShape
    } else {
        RoundedCornerShape((carousel.imageCornerRadius ?: 0).dp)
    }
}
