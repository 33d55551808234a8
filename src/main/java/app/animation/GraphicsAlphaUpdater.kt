/*
 * Copies a Float State's current value into a graphics layer's alpha each time it is invoked;
 * every kind value performs the same assignment.
 */
package app.animation

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.runtime.State

class GraphicsAlphaUpdater(private val alpha: State<Float>, private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        when (this.kind) {
            0 -> scope.alpha = this.alpha.value
            1 -> scope.alpha = this.alpha.value
            else -> scope.alpha = this.alpha.value
        }
    }
}
