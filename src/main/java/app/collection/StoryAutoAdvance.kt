/*
 * Drives one story page's progress bar: with autoAdvance set it stops the animation, otherwise it
 * animates progress linearly to 1 over durationMs.
 */
package app.collection

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec

class StoryAutoAdvance(
    private val autoAdvance: Boolean,
    private val progressController: Animatable<Float, *>,
    private val durationMs: Long,
    private val pageIndex: Int,
    private val targetIndex: Int,
    private val onFinished: () -> Unit
) {
    suspend fun run() {

        if (autoAdvance) {
            progressController.stop()
            return
        }

        progressController.animateTo(
            1.0f,
            TweenSpec(durationMs.toInt(), 0, LinearEasing)
        ).let {
            // onFinished runs only when the animation completed rather than being interrupted, and
            // only when pageIndex differs from targetIndex.
            if (it.endReason == AnimationEndReason.Finished) {
                if (pageIndex != targetIndex) onFinished()
            }
        }
    }
}
