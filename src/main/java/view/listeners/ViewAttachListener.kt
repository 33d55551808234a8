package view.listeners

import android.view.View

// Every kind of this listener was library code (Compose UI's accessibility listeners and
// pooling-container disposal, kotlinx.coroutines' cancel on detach, AppCompat's popup layout
// listeners): the bodies are kept in ViewAttachListenerLibraryCopies.kt (out of the build), and
// nothing in the app builds this class.
internal class ViewAttachListener(
    private val target: Any,
    private val kind: Int,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        throw IllegalArgumentException("kind $kind")
    }

    override fun onViewDetachedFromWindow(v: View) {
        throw IllegalArgumentException("kind $kind")
    }
}
