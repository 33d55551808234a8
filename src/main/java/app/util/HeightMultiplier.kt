package app.util

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Makes the child [viewId] of [layout] as tall as its width times [multiplier] (the basket card's
 * image: 1.5 gives a 100 px wide image a height of 150 px), through the child's dimension ratio.
 */
fun setHeightMultiplier(layout: ConstraintLayout, viewId: Int, multiplier: Double) {
    val constraints = ConstraintSet()
    constraints.clone(layout)
    constraints.setDimensionRatio(viewId, "H,1:$multiplier")
    constraints.applyTo(layout)
}
