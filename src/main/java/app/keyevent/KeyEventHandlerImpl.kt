/*
 * Compose modifier node that passes key events to optional callbacks, wrapping each native event
 * first.
 */
package app.keyevent

import androidx.compose.ui.Modifier.Node as VennEndpoint
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyInputModifierNode as keyeventhandler

class KeyEventHandlerImpl : VennEndpoint(), keyeventhandler {
    var onKeyEventCallback: ((KeyEventWrapper) -> Boolean)? = null
    var onPreviewKeyEventCallback: ((KeyEventWrapper) -> Boolean)? = null

    /**
     * With no callback set, the event is reported as not consumed.
     */
    override fun onPreKeyEvent(event: KeyEvent): Boolean =
        onPreviewKeyEventCallback?.invoke(KeyEventWrapper(event.nativeKeyEvent)) ?: false

    override fun onKeyEvent(event: KeyEvent): Boolean =
        onKeyEventCallback?.invoke(KeyEventWrapper(event.nativeKeyEvent)) ?: false
}
