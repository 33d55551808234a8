/*
 * Turns a BorderStyle into a composable function from Modifier to Modifier, so callers can apply
 * the border to whatever modifier they hold. One form draws each side separately, one draws a
 * uniform border with equal corner radii, and one keeps only the top side of a style that may be
 * null.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.theme.base.BorderStyle

/**
 * A missing top or a zero top width leaves the modifier unchanged; bottom, start and end are then
 * chained onto that result in this order.
 */
internal fun BorderStyle.asSideBordersModifier(): @Composable (modifier: Modifier) -> Modifier = { modifier ->
    val modifierWithTopBorder =
        top?.let { border ->
            val width = border.width
            // Colour parsed from the style, black when missing or invalid.
            val color = H0.K_2.c(c8.c_2.l(-16777216, border.color))
            if (width == 0f) {
                modifier
            } else {
                T8.b_2.k(modifier, width, color, Y.e_2(EdgeBandShape(width, 0)))
            }
        } ?: modifier
    modifierWithTopBorder
        .applyFloatBorder(this.bottom)
        .applyStartBorder(this.start)
        .applyEndBorder(this.end)
}

internal fun BorderStyle.asBorderModifier(): @Composable (modifier: Modifier) -> Modifier = { modifier ->
    if (this.width == 0f) {
        T8.b_2.k(
            modifier,
            0f,
            H0.q_2.j,
            Y.i_2.c(
                this.cornerRadius,
                this.cornerRadius,
                this.cornerRadius,
                this.cornerRadius,
            ),
        )
    } else {
        val width = this.width

        T8.b_2.k(
            modifier,
            width,
            H0.K_2.c(
                c8.c_2.l(-16777216, this.color),
            ),
            Y.i_2.c(
                this.cornerRadius,
                this.cornerRadius,
                this.cornerRadius,
                this.cornerRadius,
            ),
        )
    }
}

internal fun BorderStyle?.asPromoBannerBorderModifier(): @Composable (modifier: Modifier) -> Modifier = { modifier ->
    val mainBorder = modifier.applyBorder(BorderStyle(top = this?.top))
    mainBorder
}
