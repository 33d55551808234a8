/*
 * Places a composable against two other references, chosen by mode: 0 centers it horizontally on
 * startRef below endRef, 1 puts it below startRef spanning endRef horizontally, and any other
 * value aligns start and top with startRef and end with endRef.
 */
package app.loyalty.tiers

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstraintAlignment(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
    private val mode: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (mode) {
            0 -> with(scope) {
                start.linkTo(startRef.start)
                end.linkTo(startRef.end)
                top.linkTo(endRef.bottom)
            }
            1 -> with(scope) {
                top.linkTo(startRef.bottom)
                start.linkTo(endRef.start)
                end.linkTo(endRef.end)
            }
            else -> with(scope) {
                start.linkTo(startRef.start)
                top.linkTo(startRef.top)
                end.linkTo(endRef.end)
            }
        }
    }
}
