/*
 * Constraint block that stretches a view between two vertical anchors, with its width set to fill
 * that span, and attaches it to one parent edge chosen by anchorMode. Each instance is passed to
 * constrainAs, and the carousel builds one for each paging button, each spanning half of its
 * width.
 */
package app.product.ui2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

class SpreadConstraintsBlock(
    private val startRef: VerticalAnchor,
    private val endRef: VerticalAnchor,
    private val anchorMode: Int,
) : (ConstrainScope) -> Unit {
    // Mode 0 pins the top edge to the parent; any other mode pins the bottom edge.
    override fun invoke(constrainScope: ConstrainScope) {
        if (anchorMode == 0) {
            constrainScope.start.linkTo(startRef)
            constrainScope.end.linkTo(endRef)
            constrainScope.top.linkTo(constrainScope.parent.top)
            constrainScope.width = Dimension.fillToConstraints
        } else {
            constrainScope.start.linkTo(startRef)
            constrainScope.end.linkTo(endRef)
            constrainScope.bottom.linkTo(constrainScope.parent.bottom)
            constrainScope.width = Dimension.fillToConstraints
        }
    }
}
