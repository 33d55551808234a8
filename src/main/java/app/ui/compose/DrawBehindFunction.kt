package app.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws a vertical line along the right edge (variant 0) or the left edge (variant 1),
 * [width] dp wide; variant 2 delegates to the loading screen helper.
 */
class EdgeLineDrawer(
    private val width: Int,
    private val variant: Int,
    private val color: Long,
) : (Any) -> Any {

    constructor(color: Long, width: Int) : this(width, 2, color)

    override fun invoke(input: Any): Any {
        // Variants 0 and 1 treat the input as a draw scope; any other variant needs a Context and
        // returns the helper's result.
        when (variant) {
            0 -> {
                val scope = input as DrawScope
                // The dp width is scaled by the scope density; width 2 at density 3 gives a 6 px
                // stroke.
                val strokeWidth = scope.density * width
                // The start point is (width, 0): the width bits are kept, and y is zero.
                val start = Offset(scope.size.width, 0f)
                val right = scope.size.width
                val bottom = scope.size.height
                // The end point is (width, height), the bottom-right corner.
                val end = Offset(right, bottom)
                scope.drawLine(Color(color.toULong()), start, end, strokeWidth)
                return Unit
            }
            1 -> {
                val scope = input as DrawScope
                val strokeWidth = scope.density * width
                // The left edge runs from (0,0) to (0,height).
                val start = Offset(0f, 0f)
                val bottom = scope.size.height
                val end = Offset(0f, bottom)
                scope.drawLine(Color(color.toULong()), start, end, strokeWidth)
                return Unit
            }
            // Intercom's loading screen helper, moved to DrawBehindFunctionLibraryCopies.kt; nothing in
            // the project builds variant 2.
            else -> throw IllegalArgumentException("variant $variant")
        }
    }
}
