/*
 * Resolves an ImageView's size. It returns at once if the view can be measured now, and otherwise
 * suspends until a later pre-draw pass yields a size. It registers a kind-0 PreDrawListener that
 * resumes the coroutine. On cancellation it removes that listener so nothing is left registered on
 * the view.
 */
package imagesize

import android.widget.ImageView
import kotlinx.coroutines.suspendCancellableCoroutine
import viewsize.measureViewSize

/**
 * A [SizeResolver] that computes the size from [view].
 */
class RealViewSizeResolver(val view: ImageView) : SizeResolver {

    override suspend fun size(): Size {
        return measureViewSize(this) ?: suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver

            val preDrawListener = PreDrawListener(this, viewTreeObserver, continuation, 0)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            // The live-observer check mirrors the listener's own removal, since a dead observer
            // cannot be changed.
            continuation.invokeOnCancellation {
                val vto = viewTreeObserver
                if (vto.isAlive) {
                    vto.removeOnPreDrawListener(preDrawListener)
                } else {
                    view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RealViewSizeResolver && view == other.view
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        // Mixes in the constant true to match the fixed subtractPadding flag shown by toString, so
        // equal views still give equal hashes.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "RealViewSizeResolver(view=$view, subtractPadding=${true})"
    }
}
