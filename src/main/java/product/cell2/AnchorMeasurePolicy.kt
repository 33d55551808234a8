/*
 * Implements a measure policy whose single method d picks one of two paths by the integer mode.
 * Modes 0 to 20 build a fresh ordered map and hand it to the measurer's f, along with the
 * constraints, layout direction, measurables and layoutState. They split the returned Long into
 * two ints for N_2.E and defer placement to a PlacementLambda that holds the same measurer,
 * measurables and map. Any other mode, including the 21 set by the four-argument constructor,
 * measures the children keyed "badge" and "anchor" directly and builds a w_2 from both results.
 * Which constructor built the object decides which casts in d succeed.
 */
package product.cell2

import V3.w_2

import X0.K_2
import X0.L_2
import X0.M_2
import X0.N_2
import X0.c_2

import D1.j_2
import D1.n_2

import kotlin.collections.S_2

import n0.W_2
import n0.Z_2

/**
 * mode selects the branch in d and is fixed at construction. measurer and layoutState are stored
 * as Any and only cast inside d. The numbered branches need an n_2 and a j_2, while the else
 * branch needs W_2 for all four objects, so an object only measures if its mode matches the types
 * it was given.
 */
class AnchorMeasurePolicy private constructor(val mode: Int, val firstState: Z_2, val secondState: Z_2, val measurer: Any, val layoutState: Any) : L_2 {

    /**
     * Always stores mode 21, which no numbered branch matches, so objects made here only ever take
     * the else branch in d, where all four arguments are cast back to W_2. Passing these W_2
     * values into the Z_2 fields compiles only because W_2 is usable as a Z_2.
     */
    constructor(firstState: W_2, secondState: W_2, measurer: W_2, layoutState: W_2) : this(21, firstState, secondState, measurer, layoutState)

    /**
     * Takes mode last and reorders the arguments into the primary constructor. With a mode from 0
     * to 20 only the n_2 and j_2 casts run in d. Any other value sends d to the else branch, which
     * then casts the n_2 and j_2 stored here to W_2.
     */
    constructor(firstState: Z_2, measurer: n_2, layoutState: j_2, secondState: Z_2, mode: Int) : this(mode, firstState, secondState, measurer, layoutState)

    /**
     * Returns from inside every branch, so nothing runs after the when. Each call builds its own
     * map, so no placement data is carried from one call to the next.
     */
    override fun d(scope: N_2, measurables: List<K_2>, constraints: Long): M_2 {
        // The 21 numbered branches run the same steps and differ only in the last argument to
        // PlacementLambda, which equals the mode.
        when (mode) {
            0 -> {
                // A LinkedHashMap keeps keys in insertion order. This one instance is passed to f
                // and then to PlacementLambda, so whatever f stores in it is what the placement
                // lambda later receives.
                val placements = LinkedHashMap<Any, Int?>()
                // firstState is read before f runs and secondState after it; neither read result
                // is kept.
                firstState.value
                val layoutDirection = scope.layoutDirection
                // Throws ClassCastException if layoutState is not a j_2. Objects from the four-W_2
                // constructor never get here because their mode is 21.
                val dLayoutState = layoutState as j_2
                // The cast of measurer also smart-casts the val for the rest of the branch, which
                // is what lets it be passed as the n_2 owner of PlacementLambda below.
                val sizes = (measurer as n_2).f(constraints, layoutDirection, dLayoutState, measurables, placements)
                secondState.value
                // The Long is split into two ints: the upper 32 bits become the first and the
                // lower 32 bits the second. For sizes = 0x0000012C000000C8 that gives 300 and 200.
                // toInt keeps the low word's sign bit, so a low word of 0xFFFFFFFF would come out
                // as -1.
                return N_2.E(scope, (sizes shr 32).toInt(), (sizes and 0xFFFFFFFF).toInt(), PlacementLambda(measurer, measurables, placements, 0))
            }

            1 -> {
                val placements = LinkedHashMap<Any, Int?>()
                firstState.value
                val layoutDirection = scope.layoutDirection
                val dLayoutState = layoutState as j_2
                val sizes = (measurer as n_2).f(constraints, layoutDirection, dLayoutState, measurables, placements)
                secondState.value
                // Index 1 is passed, matching the mode. Every branch of PlacementLambda makes the
                // same owner.e call, so the index does not change what placement does.
                return N_2.E(scope, (sizes shr 32).toInt(), (sizes and 0xFFFFFFFF).toInt(), PlacementLambda(measurer, measurables, placements, 1))
            }

            2 -> {
                val placements = LinkedHashMap<Any, Int?>()
                firstState.value
                val layoutDirection = scope.layoutDirection
                val dLayoutState = layoutState as j_2
                val sizes = (measurer as n_2).f(constraints, layoutDirection, dLayoutState, measurables, placements)
                secondState.value
                return N_2.E(scope, (sizes shr 32).toInt(), (sizes and 0xFFFFFFFF).toInt(), PlacementLambda(measurer, measurables, placements, 2))
            }

            3 -> {
                val placements = LinkedHashMap<Any, Int?>()
                firstState.value
                val layoutDirection = scope.layoutDirection
                val dLayoutState = layoutState as j_2
                val sizes = (measurer as n_2).f(constraints, layoutDirection, dLayoutState, measurables, placements)
                secondState.value
                return N_2.E(scope, (sizes shr 32).toInt(), (sizes and 0xFFFFFFFF).toInt(), PlacementLambda(measurer, measurables, placements, 3))
            }

            4 -> {
                val placements = LinkedHashMap<Any, Int?>()
                firstState.value
                val layoutDirection = scope.layoutDirection
                val dLayoutState = layoutState as j_2
                val sizes = (measurer as n_2).f(constraints, layoutDirection, dLayoutState, measurables, placements)
                secondState.value
                return N_2.E(scope, (sizes shr 32).toInt(), (sizes and 0xFFFFFFFF).toInt(), PlacementLambda(measurer, measurables, placements, 4))
            }

            5 -> {
                val placements = LinkedHashMap<Any, Int?>()
                firstState.value
                val layoutDirection = scope.layoutDirection
                val dLayoutState = layoutState as j_2
                val sizes = (measurer as n_2).f(constraints, layoutDirection, dLayoutState, measurables, placements)
                secondState.value
                return N_2.E(scope, (sizes shr 32).toInt(), (sizes and 0xFFFFFFFF).toInt(), PlacementLambda(measurer, measurables, placements, 5))
            }

            6 -> {
                val placements = LinkedHashMap<Any, Int?>()
                firstState.value
                val layoutDirection = scope.layoutDirection
                val dLayoutState = layoutState as j_2
                val sizes = (measurer as n_2).f(constraints, layoutDirection, dLayoutState, measurables, placements)
                secondState.value
                return N_2.E(scope, (sizes shr 32).toInt(), (sizes and 0xFFFFFFFF).toInt(), PlacementLambda(measurer, measurables, placements, 6))
            }

            7 -> {
                val placements = LinkedHashMap<Any, Int?>()
                firstState.value
                val layoutDirection = scope.layoutDirection
                val dLayoutState = layoutState as j_2
                val sizes = (measurer as n_2).f(constraints, layoutDirection, dLayoutState, measurables, placements)
                secondState.value
                return N_2.E(scope, (sizes shr 32).toInt(), (sizes and 0xFFFFFFFF).toInt(), PlacementLambda(measurer, measurables, placements, 7))
            }

            8 -> {
                val placements = LinkedHashMap<Any, Int?>()
                firstState.value
                val layoutDirection = scope.layoutDirection
                val dLayoutState = layoutState as j_2
                val sizes = (measurer as n_2).f(constraints, layoutDirection, dLayoutState, measurables, placements)
                secondState.value
                return N_2.E(scope, (sizes shr 32).toInt(), (sizes and 0xFFFFFFFF).toInt(), PlacementLambda(measurer, measurables, placements, 8))
            }

            9 -> {
                val placements = LinkedHashMap<Any, Int?>()
                firstState.value
                val layoutDirection = scope.layoutDirection
                val dLayoutState = layoutState as j_2
                val sizes = (measurer as n_2).f(constraints, layoutDirection, dLayoutState, measurables, placements)
                secondState.value
                return N_2.E(scope, (sizes shr 32).toInt(), (sizes and 0xFFFFFFFF).toInt(), PlacementLambda(measurer, measurables, placements, 9))
            }

            10 -> {
                val placements = LinkedHashMap<Any, Int?>()
                firstState.value
                val layoutDirection = scope.layoutDirection
                val dLayoutState = layoutState as j_2
                val sizes = (measurer as n_2).f(constraints, layoutDirection, dLayoutState, measurables, placements)
                secondState.value
                return N_2.E(scope, (sizes shr 32).toInt(), (sizes and 0xFFFFFFFF).toInt(), PlacementLambda(measurer, measurables, placements, 10))
            }

            11 -> {
                val placements = LinkedHashMap<Any, Int?>()
                firstState.value
                val layoutDirection = scope.layoutDirection
                val dLayoutState = layoutState as j_2
                val sizes = (measurer as n_2).f(constraints, layoutDirection, dLayoutState, measurables, placements)
                secondState.value
                return N_2.E(scope, (sizes shr 32).toInt(), (sizes and 0xFFFFFFFF).toInt(), PlacementLambda(measurer, measurables, placements, 11))
            }

            12 -> {
                val placements = LinkedHashMap<Any, Int?>()
                firstState.value
                val layoutDirection = scope.layoutDirection
                val dLayoutState = layoutState as j_2
                val sizes = (measurer as n_2).f(constraints, layoutDirection, dLayoutState, measurables, placements)
                secondState.value
                return N_2.E(scope, (sizes shr 32).toInt(), (sizes and 0xFFFFFFFF).toInt(), PlacementLambda(measurer, measurables, placements, 12))
            }

            13 -> {
                val placements = LinkedHashMap<Any, Int?>()
                firstState.value
                val layoutDirection = scope.layoutDirection
                val dLayoutState = layoutState as j_2
                val sizes = (measurer as n_2).f(constraints, layoutDirection, dLayoutState, measurables, placements)
                secondState.value
                return N_2.E(scope, (sizes shr 32).toInt(), (sizes and 0xFFFFFFFF).toInt(), PlacementLambda(measurer, measurables, placements, 13))
            }

            14 -> {
                val placements = LinkedHashMap<Any, Int?>()
                firstState.value
                val layoutDirection = scope.layoutDirection
                val dLayoutState = layoutState as j_2
                val sizes = (measurer as n_2).f(constraints, layoutDirection, dLayoutState, measurables, placements)
                secondState.value
                return N_2.E(scope, (sizes shr 32).toInt(), (sizes and 0xFFFFFFFF).toInt(), PlacementLambda(measurer, measurables, placements, 14))
            }

            15 -> {
                val placements = LinkedHashMap<Any, Int?>()
                firstState.value
                val layoutDirection = scope.layoutDirection
                val dLayoutState = layoutState as j_2
                val sizes = (measurer as n_2).f(constraints, layoutDirection, dLayoutState, measurables, placements)
                secondState.value
                return N_2.E(scope, (sizes shr 32).toInt(), (sizes and 0xFFFFFFFF).toInt(), PlacementLambda(measurer, measurables, placements, 15))
            }

            16 -> {
                val placements = LinkedHashMap<Any, Int?>()
                firstState.value
                val layoutDirection = scope.layoutDirection
                val dLayoutState = layoutState as j_2
                val sizes = (measurer as n_2).f(constraints, layoutDirection, dLayoutState, measurables, placements)
                secondState.value
                return N_2.E(scope, (sizes shr 32).toInt(), (sizes and 0xFFFFFFFF).toInt(), PlacementLambda(measurer, measurables, placements, 16))
            }

            17 -> {
                val placements = LinkedHashMap<Any, Int?>()
                firstState.value
                val layoutDirection = scope.layoutDirection
                val dLayoutState = layoutState as j_2
                val sizes = (measurer as n_2).f(constraints, layoutDirection, dLayoutState, measurables, placements)
                secondState.value
                return N_2.E(scope, (sizes shr 32).toInt(), (sizes and 0xFFFFFFFF).toInt(), PlacementLambda(measurer, measurables, placements, 17))
            }

            18 -> {
                val placements = LinkedHashMap<Any, Int?>()
                firstState.value
                val layoutDirection = scope.layoutDirection
                val dLayoutState = layoutState as j_2
                val sizes = (measurer as n_2).f(constraints, layoutDirection, dLayoutState, measurables, placements)
                secondState.value
                return N_2.E(scope, (sizes shr 32).toInt(), (sizes and 0xFFFFFFFF).toInt(), PlacementLambda(measurer, measurables, placements, 18))
            }

            19 -> {
                val placements = LinkedHashMap<Any, Int?>()
                firstState.value
                val layoutDirection = scope.layoutDirection
                val dLayoutState = layoutState as j_2
                val sizes = (measurer as n_2).f(constraints, layoutDirection, dLayoutState, measurables, placements)
                secondState.value
                return N_2.E(scope, (sizes shr 32).toInt(), (sizes and 0xFFFFFFFF).toInt(), PlacementLambda(measurer, measurables, placements, 19))
            }

            20 -> {
                val placements = LinkedHashMap<Any, Int?>()
                firstState.value
                val layoutDirection = scope.layoutDirection
                val dLayoutState = layoutState as j_2
                val sizes = (measurer as n_2).f(constraints, layoutDirection, dLayoutState, measurables, placements)
                secondState.value
                // Mode 20 is the last numbered branch; 21, any larger value and any negative mode
                // fall through to else.
                return N_2.E(scope, (sizes shr 32).toInt(), (sizes and 0xFFFFFFFF).toInt(), PlacementLambda(measurer, measurables, placements, 20))
            }

            else -> {
                // Measures the "badge" child with loosened constraints, then the "anchor" child, and reports the anchor's two alignment lines
                val badge = measurables.first { androidx.compose.ui.layout.a_2.a(it) == "badge" }
                // The lookup above throws NoSuchElementException when no measurable maps to
                // "badge", and takes the first in list order when several do. The badge is
                // measured before the anchor is looked up.
                val badgeP = badge.z(x1.a_2.a(constraints, 0, 0, 0, 0, 11))
                val anchor = measurables.first { androidx.compose.ui.layout.a_2.a(it) == "anchor" }
                // The anchor gets the incoming constraints unchanged, and the same first-match
                // rule and exception apply to its lookup.
                val anchorP = anchor.z(constraints)
                // Both size values come from the anchor's result alone, so badgeP has no part in w
                // or h.
                val w = anchorP.a
                val h = anchorP.b
                // Each value read with c_2.a or c_2.b is paired below with that same key in the
                // map given to m0.
                val firstBaseline = anchorP.f0(c_2.a)
                val lastBaseline = anchorP.f0(c_2.b)
                // The four fields are cast to W_2 here, which throws ClassCastException for an
                // object built by the five-argument constructor. badgeP, scope and anchorP go into
                // the same w_2 together with the literal 2.
                return scope.m0(w, h, S_2.g(Pair(c_2.a, firstBaseline), Pair(c_2.b, lastBaseline)), w_2(badgeP, scope, anchorP, firstState as W_2, secondState as W_2, measurer as W_2, layoutState as W_2, 2))
            }
        }
    }
}
