package bralevex

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint blocks that pin an element vertically to the parent and
 * horizontally to either its start (mode 0) or its end edge.
 */
class ConstraintAnchor(
    private val mode: Int,
) : (ConstrainScope) -> Unit {
    /**
     * Both modes centre the element vertically by linking top and bottom to the parent; only the
     * horizontal edge differs.
     */
    override fun invoke(scope: ConstrainScope) {
        when (mode) {
            0 -> {
                val refs = scope.parent
                scope.start.linkTo(refs.start)
                scope.top.linkTo(refs.top)
                scope.bottom.linkTo(refs.bottom)
            }
            else -> {
                val refs = scope.parent
                scope.end.linkTo(refs.end)
                scope.top.linkTo(refs.top)
                scope.bottom.linkTo(refs.bottom)
            }
        }
    }

    /**
     * Shared instances avoid allocating a new constraint block on each composition.
     */
    companion object {
        val StartAnchor: ConstraintAnchor = ConstraintAnchor(0)

        val EndAnchor: ConstraintAnchor = ConstraintAnchor(1)
    }
}
