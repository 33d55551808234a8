/*
 * Handles a vertical drag by moving a stored offset, clamped to -360..0, against the drag delta,
 * and ends the overscroll state once the offset reaches 0.
 */
package app.collection

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

class ScrollGestureHandler(
    private val scrollState: MutableFloatState,
    private val overscrollActive: MutableState<Boolean>,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?): Unit {
        // Both casts throw ClassCastException if the caller passes anything other than a
        // PointerInputChange and a Float.
        val change = p1 as PointerInputChange
        val delta = p2 as Float
        when (kind) {
            0 -> return handleDrag(scrollState, overscrollActive, change, delta)
            else -> return handleDrag(scrollState, overscrollActive, change, delta)
        }
    }

    companion object {
        private fun handleDrag(
            scrollState: MutableFloatState,
            overscrollActive: MutableState<Boolean>,
            change: PointerInputChange,
            delta: Float
        ): Unit {
            val state = scrollState
            // The new offset is the current one minus the delta: a current value of -0.2 and a
            // delta of 0.5 give -0.7.
            val moved = Offset(0.0f, state.floatValue) + Offset(0.0f, -delta)
            // Only the y half of the sum is read, clamped to -360..0.
            val adjustedY = moved.y.coerceIn(-360.0f, 0.0f)

            // Only results strictly between -1 and 0 are stored, so -0.7 is kept; -5 returns and
            // leaves the state unchanged, and 0 or above only clears overscrollActive.
            if (adjustedY <= -1.0f) {
                return Unit
            } else if (adjustedY >= 0.0f) {
                overscrollActive.value = false
                return Unit
            }

            // The change is consumed only when the pointer really moved, so other handlers don't
            // also act on this drag step.
            if (change.positionChange() != Offset.Zero) {
                change.consume()
            }

            state.floatValue = adjustedY
            return Unit
        }
    }
}
