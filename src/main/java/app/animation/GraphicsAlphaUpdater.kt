package app.animation

import androidx.compose.ui.graphics.GraphicsLayerScope
import n0.W0_2

/**
 * Every kind value runs the same call, so kind changes nothing here; the alpha state is read on
 * each invocation, not captured once.
 */
class GraphicsAlphaUpdater(private val alpha: W0_2<Float>, private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        when (this.kind) {
            0 -> scope.h(this.alpha.value)
            1 -> scope.h(this.alpha.value)
            else -> scope.h(this.alpha.value)
        }
    }
}
