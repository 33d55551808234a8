package app.ui.compose

import J0.e_2
import android.content.Context
import io.intercom.android.sdk.m5.components.b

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

    // Offsets are packed as x in the high 32 bits and y in the low 32 bits.
    override fun invoke(input: Any): Any {
        // Variants 0 and 1 treat the input as a draw scope; any other variant needs a Context and
        // returns the helper's result.
        when (variant) {
            0 -> {
                val scope = input as e_2
                // The dp width is scaled by the scope density; width 2 at density 3 gives a 6 px
                // stroke.
                val strokeWidth = scope.density * width
                // The start point is (width, 0): the width bits are kept, and y is zero.
                val start = (Float.fromBits((scope.d() shr 32).toInt()).toRawBits().toLong() shl 32) or
                        (0f.toRawBits().toLong() and 0xffffffffL)
                val right = Float.fromBits((scope.d() shr 32).toInt())
                val bottom = Float.fromBits((scope.d() and 0xffffffffL).toInt())
                // The end point is (width, height), the bottom-right corner.
                val end = (right.toRawBits().toLong() shl 32) or
                        (bottom.toRawBits().toLong() and 0xffffffffL)
                e_2.S(scope, color, start, end, strokeWidth, 0, 496)
                return Unit
            }
            1 -> {
                val scope = input as e_2
                val strokeWidth = scope.density * width
                // The left edge runs from (0,0) to (0,height).
                val start = (0f.toRawBits().toLong() shl 32) or
                        (0f.toRawBits().toLong() and 0xffffffffL)
                val bottom = Float.fromBits((scope.d() and 0xffffffffL).toInt())
                val end = (0f.toRawBits().toLong() shl 32) or
                        (bottom.toRawBits().toLong() and 0xffffffffL)
                e_2.S(scope, color, start, end, strokeWidth, 0, 496)
                return Unit
            }
            else -> {
                return b(color, width, input as Context)
            }
        }
    }
}
