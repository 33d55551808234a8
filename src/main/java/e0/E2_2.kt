package e0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda for F2_2.b; the first flags word is forced odd, the second goes through E
 * unchanged and p is passed as is.
 */
class E2_2(
    @JvmField val a: String,
    @JvmField val b: Modifier,
    @JvmField val c: Long,
    @JvmField val d: Long,
    @JvmField val e: o1.s,
    @JvmField val f: Long,
    @JvmField val g: v1.k_2,
    @JvmField val h: Long,
    @JvmField val i: Int,
    @JvmField val j: Boolean,
    @JvmField val k: Int,
    @JvmField val l: Int,
    // Not stored; null is passed in its place on restart.
    ignored: J.F_2,
    @JvmField val m: k1.M_2,
    @JvmField val n: Int,
    @JvmField val o: Int,
    @JvmField val p: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        val updatedFlags = n0.b_2.E(n or 1)
        val updatedFlags2 = n0.b_2.E(o)
        // null stands in for the unstored J.F_2 argument, so each restart passes null in that
        // position.
        F2_2.b(a, b, c, d, e, f, g, h, i, j, k, l, null, m, composer, updatedFlags, updatedFlags2, p)
    }
}
