/*
 * Passes the back gesture's progress through a fixed cubic Bézier easing and snaps the animatable
 * to the eased value at once; endpoints 0 and 1 stay unchanged.
 */
package app.ui5

import android.window.BackEvent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing

suspend fun listenBackProgress(progressFlow: Animatable<Float, AnimationVector1D>, backEvent: BackEvent) {
    val progress = backEvent.progress
    val transformed = CubicBezierEasing(0.1f, 0.1f, 0f, 1f).transform(progress)
    progressFlow.snapTo(transformed)
}
