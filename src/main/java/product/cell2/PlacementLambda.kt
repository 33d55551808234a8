/*
 * Captures the owner, item list and placement map it is built with. When invoked with an a0_2, it
 * hands all four to owner.e. In AnchorMeasurePolicy the map is the same instance that was given to
 * f during measuring, so placement sees whatever f stored there.
 */
package product.cell2

import X0.K_2
import X0.a0_2
import D1.n_2

import kotlin.jvm.internal.Lambda

class PlacementLambda(val owner: n_2, val items: List<K_2>, val placements: LinkedHashMap<Any, Int?>, val index: Int) : Lambda<Unit>(1), Function1<a0_2, Unit> {
    override fun invoke(layout: a0_2) {
        // All branches, and else for indices above 19, make the same call, so index has no effect
        // on what runs.
        when (index) {
            0 -> owner.e(layout, items, placements)
            1 -> owner.e(layout, items, placements)
            2 -> owner.e(layout, items, placements)
            3 -> owner.e(layout, items, placements)
            4 -> owner.e(layout, items, placements)
            5 -> owner.e(layout, items, placements)
            6 -> owner.e(layout, items, placements)
            7 -> owner.e(layout, items, placements)
            8 -> owner.e(layout, items, placements)
            9 -> owner.e(layout, items, placements)
            10 -> owner.e(layout, items, placements)
            11 -> owner.e(layout, items, placements)
            12 -> owner.e(layout, items, placements)
            13 -> owner.e(layout, items, placements)
            14 -> owner.e(layout, items, placements)
            15 -> owner.e(layout, items, placements)
            16 -> owner.e(layout, items, placements)
            17 -> owner.e(layout, items, placements)
            18 -> owner.e(layout, items, placements)
            19 -> owner.e(layout, items, placements)
            else -> owner.e(layout, items, placements)
        }
    }
}
