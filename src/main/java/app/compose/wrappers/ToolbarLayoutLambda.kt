/*
 * Implements one untyped single-argument function whose behaviour depends on variant. Variants 0
 * to 2 treat the argument as a ConstrainScope and link its edges to the parent, and any other
 * variant treats it as a Context and returns a new BasketToolbarButtonView.
 */
package app.compose.wrappers

import android.content.Context
import androidx.constraintlayout.compose.ConstrainScope
import com.dorravex.ui.views.BasketToolbarButtonView

/**
 * Constraint blocks for the homepage toolbar sections (variants 0 to 2) and the
 * basket button view factory (any other variant).
 */
internal class ToolbarLayoutLambda(
    private val variant: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = p1 as ConstrainScope
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(scope.parent.start)
                scope.bottom.linkTo(scope.parent.bottom)
            }
            1 -> {
                val scope = p1 as ConstrainScope
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(scope.parent.start)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.end.linkTo(scope.parent.end)
            }
            2 -> {
                val scope = p1 as ConstrainScope
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.end.linkTo(scope.parent.end)
            }
            else -> {
                // An argument of the wrong type throws ClassCastException here, and the same
                // happens in the cast for variants 0 to 2.
                val context = p1 as Context
                return BasketToolbarButtonView(context)
            }
        }
        // The constraint variants return Unit, which matches the ConstrainScope.() -> Unit type
        // their callers cast them to.
        return Unit
    }
}
