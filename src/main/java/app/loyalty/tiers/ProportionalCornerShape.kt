/*
 * Gives a rectangle from the top-left corner that is scale times the layout width wide and the
 * full height tall. For example, scale 0.5 on 200×80 gives 100×80.
 */
package app.loyalty.tiers

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ProportionalCornerShape(private val scale: Float): Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline = Outline.Rectangle(Rect(0f, 0f, size.width * scale, size.height))
}
