/*
 * Restarts a progress bar by snapping it to 0 and then animating it linearly to 1 over durationMs,
 * so every run starts from empty.
 */
package app.collection

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec

class StoryProgressAnimation(
    private val progressController: Animatable<Float, *>, private val durationMs: Long
) {
    suspend fun animate() {
        progressController.snapTo(0.0f)
        progressController.animateTo(
            1.0f,
            TweenSpec(durationMs.toInt(), 0, LinearEasing)
        )
    }
}
