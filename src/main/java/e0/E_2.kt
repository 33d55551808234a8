package e0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that replays one G_2.a call; the flags word h is forced odd with "or 1" before
 * going through E.
 */
class E_2(
    @JvmField val a: Boolean,
    @JvmField val b: Function0<Unit>,
    @JvmField val c: Modifier,
    @JvmField val d: Long,
    @JvmField val e: J.I0_2,
    @JvmField val f: B1.K_2,
    @JvmField val g: v0.b_2,
    @JvmField val h: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        G_2.a(
            a,
            b,
            c,
            d,
            e,
            f,
            g,
            composer,
            n0.b_2.E(h or 1),
        )
    }
}
