/*
 * Builds ConstraintLayout constraints as a callable object. Each instance holds one reference
 * element and an integer kind, and when Compose calls it inside a ConstrainScope it ties the
 * scope's anchors either to that reference or to the parent. Because it implements
 * Function1<ConstrainScope, Unit>, it can stand in for a constrainAs lambda. It keeps no state
 * beyond its two constructor values, so every call adds the same links.
 */
package app.discover

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Constraint block for one element; `kind` selects which anchors are linked to `ref` or to the parent.
class ConstrainBlock(val ref: ConstrainedLayoutReference, val kind: Int) : Function1<ConstrainScope, Unit> {
    /**
     * Kinds 1 and 2 share a branch, as do 11 and 12. Both pairs set the same two links, only in
     * the opposite order, which does not change the result.
     */
    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            // Kind 0 is centred horizontally in the parent. Vertically it sits between the
            // parent's top and ref's top, which keeps it above ref.
            0 -> {
                scope.start.linkTo(scope.parent.start)
                scope.top.linkTo(scope.parent.top)
                scope.end.linkTo(scope.parent.end)
                scope.bottom.linkTo(ref.top)
            }
            1, 2 -> {
                scope.top.linkTo(ref.bottom)
                scope.start.linkTo(scope.parent.start)
            }
            3 -> {
                scope.top.linkTo(ref.bottom)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
            }
            4 -> {
                scope.end.linkTo(scope.parent.end)
                scope.bottom.linkTo(ref.top)
            }
            5 -> {
                scope.start.linkTo(scope.parent.start)
                scope.bottom.linkTo(ref.top)
            }
            6 -> {
                // The 24 dp margin keeps a gap below ref's bottom. With bottom also tied to the
                // parent, the element is centred in the space left under that gap.
                scope.top.linkTo(ref.bottom, Dp(24f))
                scope.bottom.linkTo(scope.parent.bottom)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
            }
            7 -> {
                scope.bottom.linkTo(ref.top)
                scope.end.linkTo(scope.parent.end)
            }
            8 -> {
                scope.top.linkTo(ref.top)
                scope.end.linkTo(scope.parent.end)
                scope.width = Dimension.fillToConstraints
            }
            9 -> {
                scope.top.linkTo(ref.top)
                // Kind 9 follows right after ref's end and is centred vertically against ref's top
                // and bottom.
                scope.start.linkTo(ref.end)
                scope.bottom.linkTo(ref.bottom)
                scope.width = Dimension.wrapContent
            }
            10 -> {
                scope.start.linkTo(ref.end)
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
            }
            11, 12 -> {
                scope.start.linkTo(scope.parent.start)
                scope.top.linkTo(ref.bottom)
            }
            13 -> {
                scope.start.linkTo(ref.start)
                scope.end.linkTo(ref.end)
                scope.bottom.linkTo(ref.bottom)
            }
            14 -> {
                scope.end.linkTo(scope.parent.end)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.top.linkTo(ref.bottom)
            }
            15 -> {
                scope.top.linkTo(ref.bottom)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
            }
            16 -> {
                scope.top.linkTo(ref.top)
                scope.start.linkTo(ref.start)
            }
            17 -> {
                scope.top.linkTo(ref.bottom)
                scope.start.linkTo(ref.start)
            }
            18 -> {
                scope.top.linkTo(ref.top)
                scope.end.linkTo(scope.parent.end)
            }
            19 -> {
                scope.top.linkTo(ref.bottom)
                scope.end.linkTo(scope.parent.end)
            }
            20 -> {
                scope.start.linkTo(ref.start)
                scope.bottom.linkTo(ref.bottom)
            }
            21 -> {
                scope.top.linkTo(ref.bottom)
                scope.start.linkTo(scope.parent.start)
                scope.width = Dimension.wrapContent
            }
            22 -> {
                scope.top.linkTo(ref.top)
                scope.end.linkTo(scope.parent.end)
                // preferredWrapContent sizes to the content but may shrink to fit the constraints,
                // unlike the wrapContent of kind 21.
                scope.width = Dimension.preferredWrapContent
            }
            else -> {
                // Any kind outside 0 to 22, negatives included, lands here and gets the same links
                // as kind 19.
                scope.top.linkTo(ref.bottom)
                scope.end.linkTo(scope.parent.end)
            }
        }
    }
}
