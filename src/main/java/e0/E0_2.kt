package e0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Field a picks the target: 0 calls F0_2.a with h, i and j cast to narrower types, other values
 * call k0.n1_2.b with only i cast.
 */
class E0_2(
    @JvmField val b: Function0<Unit>,
    @JvmField val c: Modifier,
    @JvmField val h: H0.O_2,
    @JvmField val d: Long,
    @JvmField val e: Long,
    @JvmField val i: Any,
    @JvmField val j: Function2<Composer?, Int, Unit>,
    @JvmField val f: Int,
    @JvmField val g: Int,
    @JvmField val a: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        when (a) {
            0 -> {
                // These casts throw ClassCastException if the captured values do not have the
                // types this branch needs.
                F0_2.a(
                    b,
                    c,
                    h as Y.h_2,
                    d,
                    e,
                    i as l0_2,
                    j as v0.b_2,
                    composer,
                    n0.b_2.E(f or 1),
                    g,
                )
            }
            else -> {
                k0.n1_2.b(
                    b,
                    c,
                    h,
                    d,
                    e,
                    i as k0.h1_2,
                    j,
                    composer,
                    n0.b_2.E(f or 1),
                    g,
                )
            }
        }
    }
}
