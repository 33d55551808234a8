/*
 * Draws one vertical edge line in a DrawScope, from the top to the bottom of the drawing area:
 * variant 0 uses the left edge and every other variant the right edge. Each endpoint is packed
 * into a Long and unpacked again, which gives back the same coordinates.
 */
package app.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws a vertical line along the left edge (variant 0) or the right edge (other variants),
 * [width] dp wide.
 */
class FloatWidthEdgeLineDrawer(
    private val color: Long,
    private val width: Float?,
    private val variant: Int,
) : (Any) -> Any {

    // Offsets are packed as x in the high 32 bits and y in the low 32 bits.
    override fun invoke(input: Any): Any {
        when (variant) {
            0 -> {
                val scope = input as DrawScope
                val start = (0f.toRawBits().toLong() shl 32) or
                        (0f.toRawBits().toLong() and 0xffffffffL)
                val bottom = scope.size.height
                val end = (0f.toRawBits().toLong() shl 32) or
                        (bottom.toRawBits().toLong() and 0xffffffffL)
                // Width is scaled by density to pixels, so width 1.5 at density 2.5 gives a 3.75
                // px stroke; a null width throws here.
                val strokeWidth = scope.density * width!!
                // The colour Long goes bit for bit into Color's ULong constructor, so it must
                // already hold Compose's packed colour value.
                scope.drawLine(Color(color.toULong()), Offset(Float.fromBits((start shr 32).toInt()), Float.fromBits(start.toInt())), Offset(Float.fromBits((end shr 32).toInt()), Float.fromBits(end.toInt())), strokeWidth)
                return Unit
            }
            else -> {
                val scope = input as DrawScope
                val start = (scope.size.width.toRawBits().toLong() shl 32) or
                        (0f.toRawBits().toLong() and 0xffffffffL)
                val right = scope.size.width
                val bottom = scope.size.height
                val end = (right.toRawBits().toLong() shl 32) or
                        (bottom.toRawBits().toLong() and 0xffffffffL)
                val strokeWidth = scope.density * width!!
                scope.drawLine(Color(color.toULong()), Offset(Float.fromBits((start shr 32).toInt()), Float.fromBits(start.toInt())), Offset(Float.fromBits((end shr 32).toInt()), Float.fromBits(end.toInt())), strokeWidth)
                return Unit
            }
        }
    }
}
