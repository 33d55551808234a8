/*
 * Supplies the corner points of a rectangular band lying against the top or bottom edge of a size,
 * for use as a shape outline such as the top border in asSideBordersModifier, which passes variant
 * 0. Variants 0 and 2 give the top band and all others the bottom band. The two top cases match
 * step for step, as do the two bottom ones.
 */
package app.ui.compose

import G0.e_2
import H0.H_2
import H0.h_2
import x1.m

/**
 * Outlines a band of [thickness] along the top edge (variants 0 and 2) or along the
 * bottom edge (other variants) of the given size.
 */
class EdgeBandShape(
    private val thickness: Float,
    private val variant: Int,
) : Function3<H_2, e_2, m, Unit> {

    // size.a packs the width in the high 32 bits and the height in the low 32 bits.
    override fun invoke(path: H_2, size: e_2, layoutDirection: m) {
        when (variant) {
            0 -> {
                val androidPath = path as h_2
                androidPath.h(0f, 0f)
                androidPath.g(Float.fromBits((size.a shr 32).toInt()), 0f)
                // For a 100 by 40 size with thickness 2, the points passed are (0,0), (100,0),
                // (100,2) and (0,2).
                val width = Float.fromBits((size.a shr 32).toInt())
                androidPath.g(width, thickness)
                androidPath.g(0f, thickness)
                androidPath.d()
            }
            1 -> {
                // For the same 100 by 40 size and thickness 2, the points are (0,40), (100,40),
                // (100,38) and (0,38); a thickness above the height puts the inner edge at
                // negative y.
                val height = Float.fromBits((size.a and 0xffffffffL).toInt())
                val androidPath = path as h_2
                androidPath.h(0f, height)
                val packed = size.a
                val widthBits = (packed shr 32).toInt()
                val heightBits = (packed and 0xffffffffL).toInt()
                androidPath.g(Float.fromBits(widthBits), Float.fromBits(heightBits))
                androidPath.g(Float.fromBits(widthBits), Float.fromBits(heightBits) - thickness)
                androidPath.g(0f, Float.fromBits(heightBits) - thickness)
                androidPath.d()
            }
            2 -> {
                val androidPath = path as h_2
                androidPath.h(0f, 0f)
                androidPath.g(Float.fromBits((size.a shr 32).toInt()), 0f)
                val width = Float.fromBits((size.a shr 32).toInt())
                androidPath.g(width, thickness)
                androidPath.g(0f, thickness)
                androidPath.d()
            }
            else -> {
                val height = Float.fromBits((size.a and 0xffffffffL).toInt())
                val androidPath = path as h_2
                androidPath.h(0f, height)
                val packed = size.a
                val widthBits = (packed shr 32).toInt()
                val heightBits = (packed and 0xffffffffL).toInt()
                androidPath.g(Float.fromBits(widthBits), Float.fromBits(heightBits))
                androidPath.g(Float.fromBits(widthBits), Float.fromBits(heightBits) - thickness)
                androidPath.g(0f, Float.fromBits(heightBits) - thickness)
                androidPath.d()
            }
        }
    }
}
