/*
 * Supplies three reusable ConstraintLayout constraint blocks, chosen by an integer variant, that
 * pin a composable to edges of its parent. invoke applies the chosen links to a ConstrainScope,
 * and the companion holds one shared instance per variant, so callers can pass a stable object.
 */
package app.store.locations

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Passed to constrainAs as a ConstrainScope receiver block. Instances hold only the variant, so a
 * remembered instance needs no keys.
 */
class ConstraintBlock(@JvmField val variant: Int) : Function1<ConstrainScope, Unit> {

    companion object {
        @JvmField
        val alignTopBottomConstraints = ConstraintBlock(0)
        @JvmField
        val chainStartConstraints = ConstraintBlock(1)
        @JvmField
        val alignCenterConstraints = ConstraintBlock(2)
    }

    override fun invoke(constrainAs: ConstrainScope) {

        // Any variant other than 0 or 1 takes the else path, so alignCenterConstraints (2) links
        // top, start and end but leaves the bottom free.
        when (variant) {
            0 -> {
                // Top, bottom, start and end linked to the parent
                val refs = constrainAs.parent
                constrainAs.top.linkTo(refs.top)
                constrainAs.bottom.linkTo(refs.bottom)
                constrainAs.start.linkTo(refs.start)
                constrainAs.end.linkTo(refs.end)
            }
            1 -> {
                // Bottom, start and end linked to the parent
                val refs = constrainAs.parent
                constrainAs.bottom.linkTo(refs.bottom)
                constrainAs.start.linkTo(refs.start)
                constrainAs.end.linkTo(refs.end)
            }
            else -> {
                // Top, start and end linked to the parent
                val refs = constrainAs.parent
                constrainAs.top.linkTo(refs.top)
                constrainAs.start.linkTo(refs.start)
                constrainAs.end.linkTo(refs.end)
            }
        }
    }
}
