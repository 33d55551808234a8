/*
 * With kind 0 it waits for attachedView's first attach, then unregisters itself and adds
 * layoutListener to observedView's tree observer; with any other kind it waits for detach and
 * removes both instead.
 */
package app.chat.widget

import android.view.View
import com.ixvotec.chatwidgetsdk.ui.DGChatWebView

class AttachStateListener(
    private val attachedView: DGChatWebView,
    private val observedView: DGChatWebView,
    private val layoutListener: GlobalLayoutDispatcher,
    private val kind: Int,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0 -> {
                // Removing itself first means the layout listener is added at most once.
                attachedView.removeOnAttachStateChangeListener(this)
                observedView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {}
            else -> {
                attachedView.removeOnAttachStateChangeListener(this)
                observedView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        }
    }
}
