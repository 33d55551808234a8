package viewer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Whether a full-screen media viewer is showing; the close action of its top bar hides it. */
class ViewerState(isOpen: Boolean = true) {
    var isOpen by mutableStateOf(isOpen)
        private set

    fun close() {
        isOpen = false
    }
}
