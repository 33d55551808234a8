package app.collection

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The pointer input of the story's product area: vertical drags move [scrollState] through
 * [ScrollGestureHandler] (kind [kind]), which clears [overscrollActive] once the drag is back at
 * rest.
 */
fun StoryPointerInputHandler(
    scrollState: MutableFloatState,
    overscrollActive: MutableState<Boolean>,
    kind: Int,
): suspend PointerInputScope.() -> Unit = {
    val handler = ScrollGestureHandler(scrollState, overscrollActive, kind)
    detectVerticalDragGestures { change, dragAmount -> handler(change, dragAmount) }
}
