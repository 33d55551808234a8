package app.keyevent

import app.node.VennEndpoint
import android.view.KeyEvent

class KeyEventHandlerImpl : VennEndpoint(), keyeventhandler {
    var onKeyEventCallback: ((KeyEventWrapper) -> Boolean)? = null
    var onPreviewKeyEventCallback: ((KeyEventWrapper) -> Boolean)? = null

    /**
     * With no preview callback set the event is reported as not consumed.
     */
    override fun onPreviewKeyEvent(event: KeyEvent): Boolean =
        onPreviewKeyEventCallback?.invoke(KeyEventWrapper(event)) ?: false

    /**
     * A fresh wrapper is made per event; the callback decides consumption, null callback means
     * false.
     */
    override fun onKeyEvent(event: KeyEvent): Boolean =
        onKeyEventCallback?.invoke(KeyEventWrapper(event)) ?: false
}
