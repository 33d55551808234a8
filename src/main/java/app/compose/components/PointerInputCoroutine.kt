/*
 * Waits for taps in the given pointer scope and runs block on each, ignoring its result.
 */
package app.compose.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputCoroutine(
    scope: PointerInputScope,
    block: () -> Any?,
) {
    scope.detectTapGestures(onTap = { block() })
}
