package app.collection

import G0.b_2
import T0.q_2
import T0.r_2
import n0.W_2
import n0.Z_2
import n0.d0_2

class ScrollGestureHandler(
    private val scrollState: W_2,
    private val overscrollActive: Z_2<Boolean>,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?): Unit {
        val change = p1 as r_2
        val delta = p2 as Float
        when (kind) {
            0 -> return handleDrag(scrollState, overscrollActive, change, delta)
            else -> return handleDrag(scrollState, overscrollActive, change, delta)
        }
    }

    companion object {
        private fun handleDrag(
            scrollState: W_2,
            overscrollActive: Z_2<Boolean>,
            change: r_2,
            delta: Float
        ): Unit {
            val state = scrollState as d0_2
            // Offsets pack x into the high and y into the low 32 bits
            val moved = b_2.g(
                (state.w().toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL),
                (0.0f.toRawBits().toLong() shl 32) or ((-delta).toRawBits().toLong() and 0xffffffffL)
            )
            // Only the y half of the packed sum is read, clamped to -360..0.
            val adjustedY = Float.fromBits((moved and 0xffffffffL).toInt()).coerceIn(-360.0f, 0.0f)

            // At -1 or below the drag is left alone and nothing is consumed.
            if (adjustedY <= -1.0f) {
                return Unit
            } else if (adjustedY >= 0.0f) {
                overscrollActive.value = false
                return Unit
            }

            // The change is consumed only when its position change is nonzero.
            if (!b_2.c(q_2.g(change, false), 0L)) {
                change.a()
            }

            state.x(adjustedY)
            return Unit
        }
    }
}
