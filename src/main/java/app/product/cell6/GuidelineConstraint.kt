/*
 * Builds constraint blocks that split a ConstraintLayout at a vertical guideline. Variant 0 places
 * the child between the parent start and the guideline. Every other variant places it between the
 * guideline and the parent end.
 */
package app.product.cell6

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class GuidelineConstraint(
    private val guideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val variant: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (variant) {
            // Linking start, top and bottom to the parent and end to the guideline, with
            // fillToConstraints, makes the child span exactly the left column, centred vertically.
            0 -> {
                scope.start.linkTo(scope.parent.start)
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.end.linkTo(guideline)
                scope.width = Dimension.fillToConstraints
            }
            else -> {
                // Here the child is anchored to the top rather than centred, and its width fills
                // the span from the guideline to the parent end.
                scope.top.linkTo(scope.parent.top)
                scope.end.linkTo(scope.parent.end)
                scope.start.linkTo(guideline)
                scope.width = Dimension.fillToConstraints
            }
        }
    }
}
