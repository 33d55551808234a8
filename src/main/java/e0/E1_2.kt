package e0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class E1_2(
    @JvmField val a: q1_2,
    @JvmField val b: P.J_2,
    @JvmField val c: Long,
    @JvmField val d: Long,
    @JvmField val e: Int,
    @JvmField val f: v0.b_2,
    @JvmField val g: v0.b_2,
    @JvmField val h: v0.b_2,
    @JvmField val i: v0.b_2,
    @JvmField val j: v0.b_2,
    @JvmField val k: K1_2,
) : Lambda<Unit>(3), Function3<Modifier, Composer?, Int, Unit> {
    /**
     * Content lambda taking a modifier; the outer composable is skipped when its inputs are
     * unchanged.
     */
    override fun invoke(modifier: Modifier, composer: Composer?, changed: Int) {
        var flags = changed
        // Record whether the modifier changed when the caller has not said so yet.
        if ((flags and 6) == 0) {
            // Bit 4 marks a changed modifier and bit 2 an unchanged one, so the check below can
            // tell them apart.
            flags = flags or if ((composer as n0.o_2).g(modifier)) 4 else 2
        }

        // The masked value equals 18 only when bit 1 is set and bits 0 and 4 are clear; any other
        // pattern runs the body.
        val shouldRun = (flags and 0x13) != 18
        val skipFlag = flags and 1
        val composerImpl = composer as n0.o_2
        if (composerImpl.P(skipFlag, shouldRun)) {
            val inputsChanged = composerImpl.g(a) or composerImpl.g(b)
            var remembered = composerImpl.M()
            // The remembered value is rebuilt when a or b changed, or when nothing has been stored
            // yet.
            if (inputsChanged || remembered === n0.k_2.a) {
                remembered = T.g0(27, a, b)
                composerImpl.j0(remembered)
            }
            val onUpdate = remembered as Function1<*, *>
            val orientation: Y0.h_2 = P.W0_2.a
            val layoutModifier = A0.a_2.a(modifier, H.e_2(onUpdate, 3))
            // The integer is a fixed key for this content lambda and must stay constant between
            // recompositions.
            val content = v0.c_2.d(1772955108, H.x_2(e, f, g, h, a, i, j, k), composerImpl)
            W5.i_2.f(layoutModifier, null, c, d, null, 0.0f, content, composerImpl, 1572864, 50)
        } else {
            composerImpl.S()
        }
    }
}
