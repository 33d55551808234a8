/*
 * Animates an offset animatable back to zero with its default spec, suspending until the animation
 * ends or is cancelled.
 */
package app.image2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

class OffsetResetCoroutine(val animatable: Animatable<Float, AnimationVector1D>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(0f)
    }
}
