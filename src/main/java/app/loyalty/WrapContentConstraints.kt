package app.loyalty

import app.layout.ConstrainScope
import app.layout.WrapDimension

/**
 * Constrains an item to its parent's top and start with a wrap-content width.
 */
object WrapContentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope): Unit = constrainScope.run {
        top.linkTo(parent.top)
        start.linkTo(parent.start)

        // Width follows the content instead of stretching between constraints.
        width = WrapDimension("wrap")
    }
}
