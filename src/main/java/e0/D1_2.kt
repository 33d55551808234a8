package e0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda: holds every argument of one I1_2.a call so the same call can be replayed with
 * the captured values.
 */
class D1_2(
    @JvmField val a: Modifier,
    @JvmField val b: K1_2,
    @JvmField val c: v0.b_2,
    @JvmField val d: v0.b_2,
    @JvmField val e: v0.b_2,
    @JvmField val f: v0.b_2,
    @JvmField val g: Int,
    @JvmField val h: Boolean,
    @JvmField val i: Y.a_2,
    @JvmField val j: Float,
    @JvmField val k: Long,
    @JvmField val l: Long,
    @JvmField val m: Long,
    @JvmField val n: Long,
    @JvmField val o: Long,
    @JvmField val p: v0.b_2,
    @JvmField val q: Int,
    @JvmField val r: Int,
    @JvmField val s: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The first flags word is forced odd with "or 1" and passed through n0.b_2.E; the second
        // goes through E unchanged, and s is passed through as is.
        I1_2.a(
            a,
            b,
            c,
            d,
            e,
            f,
            g,
            h,
            i,
            j,
            k,
            l,
            m,
            n,
            o,
            p,
            composer,
            n0.b_2.E(q or 1),
            n0.b_2.E(r),
            s,
        )
    }
}
