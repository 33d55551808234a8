package app.ui5

import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ButtonLambda(val state: MeasureState, val enabled: Boolean, val onClick: Function0<Unit>, val modifier: A0.q_2, val contentScope: J.I0_2, val flag: Boolean, val stateB: H0.O_2, val time: Long, val startFloat: Float, val endFloat: Float, val composableLambda: v0.b_2, flags: Int, val count: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored. Every stored value is forwarded as is, and count goes
        // through E as the second flag word.
        state.Content(enabled, onClick, modifier, contentScope, flag, stateB, time, startFloat, endFloat, composableLambda, composer, n0.b_2.E(100663345), n0.b_2.E(count))
    }
}
