/*
 * Pins an element to its parent's top, bottom and start and leaves its end free; the product cell
 * image uses it.
 */
package app.productcell6

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainCellLayout : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
    }
}
