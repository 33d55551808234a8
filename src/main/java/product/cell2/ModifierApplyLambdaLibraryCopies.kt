package product.cell2

// ConstraintLayout's (constraintlayout-compose) inline measure-policy lambdas, which the
// minifier merged into one class per shape with one kind per call site (the layout's debug modifier call).
// Nothing in the project builds ModifierApplyLambda; this file reaches the library's non-public parts
// under the minified build's names, so it stays out of the build. The class is kept as it
// stood, under its own name (this file is never compiled); ModifierApplyLambda is left as a shell
// that throws.


import D1.n_2
import D1.p_2

import h1.u_2

import kotlin.jvm.internal.Lambda

/**
 * Every index value makes the same call with the same context and owner, so the index does not
 * change behaviour.
 */
class ModifierApplyLambda(val owner: n_2, val index: Int) : Lambda<Unit>(1), Function1<u_2, Unit> {
    override fun invoke(context: u_2) {
        // Any index outside 0..19, negative ones included, falls to else, which makes the same
        // call.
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
