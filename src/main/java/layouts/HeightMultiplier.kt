package layouts

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Makes the child [viewId] as tall as its width times [multiplier] (the config's product image
 * height multiplier; 1.0 keeps it square).
 */
fun ConstraintLayout.applyHeightMultiplier(viewId: Int, multiplier: Double) {
    ConstraintSet().apply {
        clone(this@applyHeightMultiplier)
        setDimensionRatio(viewId, "W,1:$multiplier")
        applyTo(this@applyHeightMultiplier)
    }
}
