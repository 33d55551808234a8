package app.ui5

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.ExposedDropdownMenuBoxScope as MeasureState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.compose.call
import app.compose.composableOf1
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ButtonLambda(val state: MeasureState, val enabled: Boolean, val onClick: Function0<Unit>, val modifier: Modifier, val contentScope: ScrollState, val flag: Boolean, val stateB: Shape, val time: Long, val startFloat: Float, val endFloat: Float, val composableLambda: ComposableLambda, flags: Int, val count: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored. Every stored value is forwarded as is; the composer
        // call recomposes the menu, so the stored flag words are not needed.
        composer.call { state.ExposedDropdownMenu(enabled, { onClick() }, modifier, contentScope, flag, stateB, Color(time.toULong()), startFloat.dp, endFloat.dp, null, composableOf1(composableLambda)) }
    }
}
