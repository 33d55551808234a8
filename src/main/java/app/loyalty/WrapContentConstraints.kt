package app.loyalty

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constrains an item to its parent's top and start with a wrap-content width.
 */
object WrapContentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope): Unit = constrainScope.run {
        top.linkTo(parent.top)
        start.linkTo(parent.start)

        // Width follows the content instead of stretching between constraints.
        width = Dimension.wrapContent
    }
}
