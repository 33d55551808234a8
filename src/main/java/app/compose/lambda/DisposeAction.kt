/*
 * Releases the target as an ExoPlayer when dispose runs with any kind outside 0 through 13, does
 * nothing for kind 8, and throws for the other listed kinds.
 */
package app.compose.lambda

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class DisposeAction(@JvmField val target: Any, @JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 9, 10, 11, 12, 13 -> throw IllegalArgumentException("kind $kind")
            // nothing to release for this kind
            8 -> {}
            else -> (target as ExoPlayer).release()
        }
    }
}
