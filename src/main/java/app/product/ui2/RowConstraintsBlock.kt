/*
 * Constraint block that links all four edges of a view to its parent, centering it there; the
 * carousel pager uses it.
 */
package app.product.ui2

import androidx.constraintlayout.compose.ConstrainScope

object RowConstraintsBlock : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
