/*
 * Shifts an offset animatable by delta without animating it, clamped so the offset stays between
 * minus the scroll state's value and zero.
 */
package app.image2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

class OffsetAdjustCoroutine(
    val animatable: Animatable<Float, AnimationVector1D>,
    val delta: Float,
    val scrollState: MutableFloatState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // For example, value -30, delta -50 and scroll 60 give -80, which is clamped to -60.
        val target = (animatable.value + delta).coerceIn(-scrollState.floatValue, 0f)
        animatable.snapTo(target)
    }
}
