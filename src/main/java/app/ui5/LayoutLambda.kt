// DropdownMenuContent is internal to Material 3 (public in bytecode).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui5

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.DropdownMenuContent
import androidx.compose.material3.ExposedDropdownMenuBoxScope as MeasureState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.dp
import app.compose.call
import app.compose.composableOf1
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Holds every argument for one drawing of the exposed dropdown menu's content, so it can be
 * invoked later as a composable body with a composer and changed flags.
 */
class LayoutLambda(val state: MeasureState, val modifier: Modifier, val enabled: Boolean, val colorState: MutableTransitionState<Boolean>, val mutableState: MutableState<TransformOrigin>, val contentScope: ScrollState, val stateB: Shape, val time: Long, val startFloat: Float, val endFloat: Float, val composableLambda: ComposableLambda) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low two bits of changed equal 2 and the composer is skipping;
        // changed = 6 passes (6 and 3 = 2), changed = 7 does not (3).
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The state is the menu box's scope, which knows the anchor's width and the menu's max height.
            val stateImpl = state
            // exposedDropdownSize is a scope member, so with(stateImpl) is needed to call it;
            // enabled is its only argument.
            val modifier1: Modifier = with(stateImpl) { modifier.exposedDropdownSize(enabled) }
            // time is reinterpreted bit for bit as a Color, both floats become Dp, the null is
            // passed as is, and the ComposableLambda is wrapped by composableOf1 to serve as the
            // content.
            composer.call { DropdownMenuContent(modifier1, colorState, mutableState, contentScope, stateB, Color(time.toULong()), startFloat.dp, endFloat.dp, null, composableOf1(composableLambda)) }
        }
    }
}
