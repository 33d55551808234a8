/*
 * Supplies reusable ConstraintLayout constraint blocks that pin a composable to edges of its
 * parent, chosen by an integer kind. The companion object holds eight shared instances for kinds 0
 * to 7, which callers pass straight to constrainAs.
 */
package app.loyalty.tiers

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ConstraintLambda(private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Kinds with no case of their own, including 7 from the companion, take the else branch,
        // which pins start and bottom and wraps only the width.
        when (kind) {
            // Linking both top and bottom centers the item vertically, here held against the
            // parent's end edge.
            1 -> with(scope) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            }
            2 -> with(scope) { start.linkTo(parent.start); top.linkTo(parent.top) }
            3 -> with(scope) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            }

            // With all four edges linked, the item is centered in the parent in both directions.
            4 -> with(scope) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            // Only this branch and else set width or height; the other kinds keep the scope's
            // default dimensions.
            5 -> with(scope) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            }
            6 -> with(scope) { end.linkTo(parent.end); bottom.linkTo(parent.bottom) }
            0 -> with(scope) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
            }
            else -> with(scope) {
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
                width = Dimension.wrapContent
            }
        }
    }

    companion object {
        val constrainTopStart = ConstraintLambda(0)
        val constrainTopEnd = ConstraintLambda(1)
        val constrainStartEnd = ConstraintLambda(2)
        val constrainStartFromEnd = ConstraintLambda(3)
        val constrainTopBottom = ConstraintLambda(4)
        val constrainBottomStart = ConstraintLambda(5)
        val constrainWrapWidth = ConstraintLambda(6)
        val constrainWrapHeight = ConstraintLambda(7)
    }
}
