package e0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Field a picks the target: 0 calls I0_2.a, 1 calls k0.J0_2.n.
 */
class G0_2 private constructor(
    @JvmField val a: Int,
    @JvmField val b: Function0<Unit>,
    @JvmField val f: Modifier,
    @JvmField val c: Boolean,
    @JvmField val d: v0.b_2,
    @JvmField val e: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    constructor(b: Function0<Unit>, f: Modifier, c: Boolean, d: v0.b_2, e: Int) : this(0, b, f, c, d, e)

    /**
     * The order of b and c is swapped here, which keeps the two constructor signatures distinct.
     */
    constructor(b: Function0<Unit>, c: Boolean, f: A0.q_2, d: v0.b_2, e: Int) : this(1, b, f, c, d, e)

    override fun invoke(composer: Composer?, changed: Int) {
        when (a) {
            0 -> {
                I0_2.a(
                    b,
                    f,
                    c,
                    d,
                    composer,
                    n0.b_2.E(e or 1),
                )
            }
            else -> {
                // f only ever holds an A0.q_2 in this branch, because the second constructor is
                // the only one that sets a to 1.
                k0.J0_2.n(
                    b,
                    c,
                    f as A0.q_2,
                    d,
                    composer,
                    n0.b_2.E(e or 1),
                )
            }
        }
    }
}
