/*
 * Eases a back gesture's progress through a fixed cubic Bézier curve and snaps the animatable to
 * it without animating; 0 maps to 0, 1 to 1.
 */
package app.ui5

import android.window.BackEvent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing

suspend fun collectBackProgress(progressFlow: Animatable<Float, AnimationVector1D>, backEvent: BackEvent) {
    val progress = backEvent.progress
    val transformed = CubicBezierEasing(0.1f, 0.1f, 0f, 1f).transform(progress)
    progressFlow.snapTo(transformed)
}
