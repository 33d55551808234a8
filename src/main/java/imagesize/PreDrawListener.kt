/*
 * A pre-draw callback that waits for a view's size and resumes a suspended coroutine with it. On
 * every pre-draw pass it asks its target for a size: kind 0 measures a RealViewSizeResolver, and
 * any other kind reads from a ViewSizeReader. Once a size exists, it removes itself from the
 * observer it was added to, or from the view's current observer if that one is no longer alive,
 * and then resumes the continuation once. It returns true in every case, so drawing is never
 * cancelled.
 */
package imagesize

import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import viewsize.measureViewSize
import viewtarget.ViewSizeReader

/** Resumes [continuation] once a size is available and unregisters itself. */
class PreDrawListener<T>(
    private val target: Any,
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuation<T>,
    private val kind: Int,
) : ViewTreeObserver.OnPreDrawListener {
    /**
     * Resuming a continuation a second time throws IllegalStateException, so this flag keeps any
     * later pass from resuming it again.
     */
    private var resumed = false

    @Suppress("UNCHECKED_CAST")
    override fun onPreDraw(): Boolean {
        when (kind) {
            0 -> {
                val size = measureViewSize(target as RealViewSizeResolver)
                if (size != null) {
                    val vto = observer
                    // Calling a dead observer throws, so removal then goes through the view's
                    // current observer.
                    if (vto.isAlive) {
                        vto.removeOnPreDrawListener(this)
                    } else {
                        target.view.viewTreeObserver.removeOnPreDrawListener(this)
                    }

                    if (!resumed) {
                        resumed = true
                        continuation.resume(size as T)
                    }
                }

                // When no size is available yet, the listener stays registered and tries again on
                // the next pass.
                return true
            }

            else -> {
                val resolver = target as ViewSizeReader
                val size = resolver.readSize()
                if (size != null) {
                    val vto = observer
                    if (vto.isAlive) {
                        vto.removeOnPreDrawListener(this)
                    } else {
                        resolver.view.viewTreeObserver.removeOnPreDrawListener(this)
                    }

                    if (!resumed) {
                        resumed = true
                        continuation.resume(size as T)
                    }
                }

                return true
            }
        }
    }
}
