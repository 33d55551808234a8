/*
 * Wraps one call, p_2.a(context, owner), as a one-argument function so it can be passed where a
 * Function1 over u_2 is expected; the owner is fixed at construction.
 */
package product.cell2

import D1.n_2
import D1.p_2

import h1.u_2

import kotlin.jvm.internal.Lambda

class ModifierApplyLambda(val owner: n_2, val index: Int) : Lambda<Unit>(1), Function1<u_2, Unit> {
    override fun invoke(context: u_2) {
        // Every index, including any value past 19, makes the identical call, so index never
        // changes the result.
        when(index) {
            0 -> p_2.a(context, owner)
            1 -> p_2.a(context, owner)
            2 -> p_2.a(context, owner)
            3 -> p_2.a(context, owner)
            4 -> p_2.a(context, owner)
            5 -> p_2.a(context, owner)
            6 -> p_2.a(context, owner)
            7 -> p_2.a(context, owner)
            8 -> p_2.a(context, owner)
            9 -> p_2.a(context, owner)
            10 -> p_2.a(context, owner)
            11 -> p_2.a(context, owner)
            12 -> p_2.a(context, owner)
            13 -> p_2.a(context, owner)
            14 -> p_2.a(context, owner)
            15 -> p_2.a(context, owner)
            16 -> p_2.a(context, owner)
            17 -> p_2.a(context, owner)
            18 -> p_2.a(context, owner)
            19 -> p_2.a(context, owner)
            else -> p_2.a(context, owner)
        }
    }

}
