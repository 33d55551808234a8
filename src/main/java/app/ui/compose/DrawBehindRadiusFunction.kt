package app.ui.compose

import J0.e_2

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
                val scope = input as e_2
                // The left line runs from (0,0) to (0,height).
                val start = (0f.toRawBits().toLong() shl 32) or
                        (0f.toRawBits().toLong() and 0xffffffffL)
                val bottom = Float.fromBits((scope.d() and 0xffffffffL).toInt())
                val end = (0f.toRawBits().toLong() shl 32) or
                        (bottom.toRawBits().toLong() and 0xffffffffL)
                // width must not be null; a null width throws when drawing.
                val strokeWidth = scope.density * width!!
                e_2.S(scope, color, start, end, strokeWidth, 0, 496)
                return Unit
            }
            else -> {
                val scope = input as e_2
                // The right line runs from (width,0) to (width,height).
                val start = (Float.fromBits((scope.d() shr 32).toInt()).toRawBits().toLong() shl 32) or
                        (0f.toRawBits().toLong() and 0xffffffffL)
                val right = Float.fromBits((scope.d() shr 32).toInt())
                val bottom = Float.fromBits((scope.d() and 0xffffffffL).toInt())
                val end = (right.toRawBits().toLong() shl 32) or
                        (bottom.toRawBits().toLong() and 0xffffffffL)
                // The stroke is width dp times density; 1.5 at density 2 gives 3 px.
                val strokeWidth = scope.density * width!!
                e_2.S(scope, color, start, end, strokeWidth, 0, 496)
                return Unit
            }
        }
    }
}
