/*
 * Places the measured children of a scaffold-style layout in five groups. Each of the lists a to e
 * is placed in order at fixed positions computed from the stored offsets. Every list element must
 * be a Placeable, or its cast throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e0

import androidx.compose.material.FabPlacement
import androidx.compose.ui.layout.Placeable

import java.util.ArrayList
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class F1_2(
    @JvmField val a: ArrayList<*>,
    @JvmField val b: ArrayList<*>,
    @JvmField val c: ArrayList<*>,
    @JvmField val d: ArrayList<*>,
    @JvmField val e: ArrayList<*>,
    @JvmField val f: Int,
    @JvmField val g: Int,
    @JvmField val h: Int,
    @JvmField val i: Int?,
    @JvmField val j: FabPlacement?,
    @JvmField val k: Int?,
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(layout: Placeable.PlacementScope) {
        for (index in 0 until a.size) {
            // Group a sits at x 0 with its top edge at f.
            layout.run { (a[index] as Placeable).place(0, f) }
        }

        for (index in 0 until b.size) {
            layout.run { (b[index] as Placeable).place(0, 0) }
        }

        // The remaining groups are placed upwards from the bottom edge g.
        for (index in 0 until c.size) {
            // For example, g = 800 and h = 56 put the top of each c item at 744.
            layout.run { (c[index] as Placeable).place(0, g - h) }
        }

        for (index in 0 until d.size) {
            // A null i counts as 0, so d items then start at g itself.
            layout.run { (d[index] as Placeable).place(0, g - (i ?: 0)) }
        }

        for (index in 0 until e.size) {
            // e items take their x from the FAB placement's left edge; when j is null they sit at
            // x 0.
            layout.run { (e[index] as Placeable).place(j?.left ?: 0, g - (k ?: 0)) }
        }
    }
}
