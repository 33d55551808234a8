package e0

import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda for G_2.b that always uses fixed flags, whatever changed value it receives.
 */
class F_2(
    @JvmField val a: Function0<Unit>,
    @JvmField val b: A0.q_2,
    @JvmField val c: Boolean,
    @JvmField val d: P.t0_2,
    @JvmField val e: v0.b_2,
    // Not stored; the restart always uses fixed flags.
    changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        G_2.b(
            a,
            b,
            c,
            d,
            e,
            composer,
            n0.b_2.E(196609),
        )
    }
}
