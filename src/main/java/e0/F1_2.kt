package e0

import java.util.ArrayList
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Places five groups of children; each group gets one fixed offset for all its members.
 */
class F1_2(
    @JvmField val a: ArrayList<*>,
    @JvmField val b: ArrayList<*>,
    @JvmField val c: ArrayList<*>,
    @JvmField val d: ArrayList<*>,
    @JvmField val e: ArrayList<*>,
    @JvmField val f: Int,
    @JvmField val g: Int,
    @JvmField val h: Int,
    @JvmField val i: Int?,
    @JvmField val j: L5.c_2?,
    @JvmField val k: Int?,
) : Lambda<Unit>(1), Function1<X0.a0_2, Unit> {
    override fun invoke(layout: X0.a0_2) {
        for (index in 0 until a.size) {
            // Group a goes at vertical offset f and group b at the top, offset 0.
            X0.a0_2.d(layout, a[index] as X0.b0_2, 0, f)
        }

        for (index in 0 until b.size) {
            X0.a0_2.d(layout, b[index] as X0.b0_2, 0, 0)
        }

        // The remaining groups are placed upwards from the bottom edge g.
        for (index in 0 until c.size) {
            X0.a0_2.d(layout, c[index] as X0.b0_2, 0, g - h)
        }

        for (index in 0 until d.size) {
            // A null i or k counts as 0, so those groups sit on g; for example g=100, i=30 gives
            // 70.
            X0.a0_2.d(layout, d[index] as X0.b0_2, 0, g - (i ?: 0))
        }

        for (index in 0 until e.size) {
            // Only group e takes a horizontal offset, j.a, or 0 when j is null.
            X0.a0_2.d(layout, e[index] as X0.b0_2, j?.a ?: 0, g - (k ?: 0))
        }
    }
}
