/*
 * Animates the offset to minus the scroll state's current value, which is the lower bound that
 * OffsetAdjustCoroutine clamps to, and suspends until the animation finishes.
 */
package app.image2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

class ScrollResetCoroutine(
    val animatable: Animatable<Float, AnimationVector1D>,
    val scrollState: MutableFloatState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(-scrollState.floatValue)
    }
}
