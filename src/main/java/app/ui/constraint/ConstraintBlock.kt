package app.ui.constraint

import app.core2.writeAnchorContent
import constraints.ConstraintScope

/**
 * Ties each of the four edges to the matching edge of the parent.
 */
object ConstraintBlock : Function1<ConstraintScope, Unit> {
    override fun invoke(constrainAs: ConstraintScope) {
        val startAnchor = constrainAs.start
        startAnchor.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.writeAnchorContent(constrainAs.parent.top)
        constrainAs.bottom.writeAnchorContent(constrainAs.parent.bottom)
    }
}
