/*
 * Forwards focus events to callback, skipping any event whose state equals the last one recorded.
 */
package focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState

class FocusObserver : Modifier.Node(), FocusEventModifierNode {

    @JvmField var callback: ((FocusState) -> Unit)? = null
    @JvmField var focusState: FocusState? = null

    override fun onFocusEvent(state: FocusState) {
        if (focusState != state) {
            focusState = state
            // callback must be set before the first new state arrives, or this throws.
            callback!!.invoke(state)
        }
    }
}
