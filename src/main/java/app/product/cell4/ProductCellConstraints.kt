package app.product.cell4

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the constrained composable to the top and end of its parent.
 */
internal object ProductCellConstraints : Function1<
    ConstrainScope,
    Unit,
> {
    override fun invoke(scope: ConstrainScope) {

        scope.top.linkTo(
            anchor = scope.parent.top,
        )

        scope.end.linkTo(
            anchor = scope.parent.end,
        )
    }
}
