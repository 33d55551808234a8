/*
 * Draws a Divider from stored values: the modifier as is, size as a Dp thickness and the Long
 * color reinterpreted bit for bit as a Color; the changed argument is ignored.
 */
package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import androidx.compose.material3.Divider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.compose.call
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class IconLambda(val modifier: Modifier, val size: Float, val color: Long, val flags: Int, val extraFlags: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        composer.call { Divider(modifier, Dp(size), Color(color.toULong())) }
    }
}
