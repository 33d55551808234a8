/*
 * Links the start, end, top and bottom anchors of a constrained element to the matching edges of
 * its parent, centering it within the parent.
 */
package app.ui.constraint

import androidx.constraintlayout.compose.ConstrainScope as ConstraintScope

object ConstraintBlock : Function1<ConstraintScope, Unit> {
    override fun invoke(constrainAs: ConstraintScope) {
        val startAnchor = constrainAs.start
        startAnchor.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
