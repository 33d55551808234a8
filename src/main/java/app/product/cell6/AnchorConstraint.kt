/*
 * Supplies reusable constraint blocks for a Compose ConstraintLayout. Each instance is a function
 * over ConstrainScope that links the child to parent edges according to an integer variant. The
 * companion object holds the four presets used by the product cell.
 */
package app.product.cell6

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * The variant is fixed at construction and read on every invoke, so one instance can be passed to
 * constrainAs for any number of children.
 */
class AnchorConstraint(
    private val variant: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (variant) {
            0 -> {
                scope.bottom.linkTo(scope.parent.bottom)
                scope.end.linkTo(scope.parent.end)
                scope.width = Dimension.fillToConstraints
            }
            1 -> {
                scope.top.linkTo(scope.parent.top)
                scope.end.linkTo(scope.parent.end)
                scope.width = Dimension.wrapContent
                scope.height = Dimension.wrapContent
            }
            // Linking both top and bottom to the parent centres the child vertically, using the
            // default bias.
            2 -> {
                scope.start.linkTo(scope.parent.start)
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
            }
            else -> {
                // Any variant other than 0, 1 or 2 lands here, so both 3 and, for example, 7 give
                // the end-anchored, vertically centred placement.
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
            }
        }
    }

    companion object {
        @JvmField
        val BottomEndFillWidth = AnchorConstraint(0)

        @JvmField
        val TopEndWrapContent = AnchorConstraint(1)

        @JvmField
        val StartTopBottom = AnchorConstraint(2)

        @JvmField
        val EndTopBottom = AnchorConstraint(3)
    }
}
