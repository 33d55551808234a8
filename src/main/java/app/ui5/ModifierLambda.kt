package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ModifierLambda(val modifier: Modifier, val elevation: Float, val color: Long, flags: Int, val mode: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The changed argument is ignored, and fixed values are passed through E instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            // Mode 0 draws the horizontal spacer; every other mode draws the vertical one.
            0 -> Spacer.Horizontal(modifier, elevation, color, composer, n0.b_2.E(1))
            else -> Spacer.Vertical(modifier, elevation, color, composer, n0.b_2.E(55))
        }
    }
}
