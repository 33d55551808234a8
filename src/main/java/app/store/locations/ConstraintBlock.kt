package app.store.locations

import b0.p_2
import el.f_2

/**
 * Constraint lambdas shared as constants; variant picks which parent edges an element is linked
 * to.
 */
class ConstraintBlock(@JvmField val variant: Int) : Function1<D1.b_2, Unit> {

    companion object {
        @JvmField
        val alignTopBottomConstraints = ConstraintBlock(0)
        @JvmField
        val chainStartConstraints = ConstraintBlock(1)
        @JvmField
        val alignCenterConstraints = ConstraintBlock(2)
    }

    override fun invoke(constrainAs: D1.b_2) {

        when (variant) {
            0 -> {
                // Top, bottom, start and end linked to the parent
                val refs = constrainAs.c
                // Vertical links take a margin of 0; horizontal links center the element between
                // parent start and end.
                p_2.U(constrainAs.e, refs.d, 0.0f, 6)
                p_2.U(constrainAs.g, refs.f, 0.0f, 6)
                f_2.O(constrainAs.d, refs.c)
                f_2.O(constrainAs.f, refs.e)
            }
            1 -> {
                // Bottom, start and end linked to the parent
                val refs = constrainAs.c
                p_2.U(constrainAs.g, refs.f, 0.0f, 6)
                f_2.O(constrainAs.d, refs.c)
                f_2.O(constrainAs.f, refs.e)
            }
            else -> {
                // Top, start and end linked to the parent
                val refs = constrainAs.c
                p_2.U(constrainAs.e, refs.d, 0.0f, 6)
                f_2.O(constrainAs.d, refs.c)
                f_2.O(constrainAs.f, refs.e)
            }
        }
    }
}
