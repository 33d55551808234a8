/*
 * Provides reusable ConstraintLayout constrain blocks chosen by an integer kind. Kind 0 links all
 * four edges to the parent. Every other kind links top, bottom and end only, leaving start
 * unconstrained.
 */
package app.login3

import androidx.constraintlayout.compose.ConstrainScope

class ConstrainAsLambda(val kind: Int) : (ConstrainScope) -> @JvmSuppressWildcards Unit {
    /**
     * Any kind other than 0, including negative values, takes the three-edge branch.
     */
    override fun invoke(scope: ConstrainScope) = when (kind) {
        0 -> {
            with(scope) {
                top.linkTo(
                    parent.top
                )
                bottom.linkTo(
                    parent.bottom
                )
                start.linkTo(
                    parent.start,
                )
                end.linkTo(
                    parent.end,
                )
            }
        }
        else -> with(scope) {
            top.linkTo(
                parent.top
            )
            bottom.linkTo(
                parent.bottom
            )
            end.linkTo(
                parent.end
            )
        }
    }

    companion object {
        // construct once and reuse forever
        val CONSTRAIN_ALL = ConstrainAsLambda(0)
        /**
         * Kind 1 has no branch of its own and reaches the else case.
         */
        val CONSTRAIN_END = ConstrainAsLambda(1)
    }
}
