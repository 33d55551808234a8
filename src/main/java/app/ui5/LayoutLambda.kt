package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class LayoutLambda(val state: MeasureState, val modifier: A0.q_2, val enabled: Boolean, val colorState: I.P_2, val mutableState: n0.Z_2, val contentScope: J.I0_2, val stateB: H0.O_2, val time: Long, val startFloat: Float, val endFloat: Float, val composableLambda: v0.b_2) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and C() returns true, nothing is drawn.
        if ((changed and 3) == 2 && (composer as n0.o_2).C()) {
            (composer as n0.o_2).S()
        } else {
            // State must be a MeasureStateImpl, or this throws ClassCastException.
            val stateImpl = state as MeasureStateImpl
            // The layout policy is built from the current anchorWidth and maxHeight. It is applied
            // to the modifier before the content receives it.
            val policy = J.z_2(2, stateImpl.anchorWidth, stateImpl.maxHeight, enabled)
            val modifier1: Modifier = androidx.compose.ui.layout.a_2.b(modifier, policy)
            OutlinedTextField.Content(modifier1, colorState, mutableState, contentScope, stateB, time, startFloat, endFloat, composableLambda, composer, 384)
        }
    }
}
