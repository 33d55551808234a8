/*
 * Exposes the current offset animatable value either as a horizontal graphics-layer translation
 * (kind 0) or as an IntOffset with a y of zero.
 */
package app.image2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class OffsetLambda(val offsetValue: Animatable<Float, AnimationVector1D>, val kind: Int) : (Any) -> Any {
    override fun invoke(p: Any): Any = when (kind) {
        0 -> { (p as GraphicsLayerScope).translationX = offsetValue.value.toFloat() }
        else -> {
            p as Density
            // Rounds to the nearest pixel, so -12.6 becomes -13.
            IntOffset(offsetValue.value.roundToInt(), 0)
        }
    }
}
