package e0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Field a picks the branch in invoke: 0 from the five-argument constructor, 1 from the variant
 * constructor.
 */
class D_2 private constructor(
    @JvmField val a: Int,
    @JvmField val b: I.P_2,
    @JvmField val c: n0.Z_2,
    @JvmField val d: J.I0_2,
    @JvmField val e: Modifier,
    @JvmField val f: v0.b_2,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    constructor(b: I.P_2, c: n0.Z_2, d: J.I0_2, e: Modifier, f: v0.b_2) : this(0, b, c, d, e, f)

    // The trailing Int is not stored; this constructor only selects the restart variant.
    constructor(b: I.P_2, c: n0.Z_2, d: J.I0_2, e: Modifier, f: v0.b_2, variant: Int) : this(1, b, c, d, e, f)

    override fun invoke(composer: Composer?, changed: Int) {
        when (a) {
            0 -> {
                // With the low two bits equal to 2 the call may be skipped; any other pattern
                // forces it to run.
                val shouldPass = (changed and 3) != 2
                val gate = changed and 1
                val composerImpl = composer as n0.o_2
                if (composerImpl.P(gate, shouldPass)) {
                    // 48 is passed as fixed flags here; the restart branch instead passes
                    // n0.b_2.E(49).
                    T0_2.a(b, c, d, e, f, composerImpl, 48)
                } else {
                    // S is called only when P returned false.
                    composerImpl.S()
                }
            }
            else -> {
                T0_2.a(b, c, d, e, f, composer, n0.b_2.E(49))
            }
        }
    }
}
