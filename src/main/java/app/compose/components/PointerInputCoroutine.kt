package app.compose.components

import app.seek.TapGestures
import gestures.CallbackAdapter
import pointer.PointerInputScope

suspend fun PointerInputCoroutine(
    scope: PointerInputScope,
    block: () -> Any?,
) {
    // Wraps block in a CallbackAdapter and hands it to detectTapGestures for this pointer scope.
    TapGestures.detectTapGestures(scope, null, CallbackAdapter(block, 1), 7)
}
