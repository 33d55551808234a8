/*
 * Draws a divider from stored values, with elevation as its Dp thickness and the Long color
 * reinterpreted bit for bit as a Color.
 */
package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.compose.call
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ModifierLambda(val modifier: Modifier, val elevation: Float, val color: Long, flags: Int, val mode: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Mode 0 gives a horizontal divider; any other value, such as 1 or -1, gives a vertical
        // one.
        when (mode) {
            0 -> composer.call { HorizontalDivider(modifier, Dp(elevation), Color(color.toULong())) }
            else -> composer.call { VerticalDivider(modifier, Dp(elevation), Color(color.toULong())) }
        }
    }
}
