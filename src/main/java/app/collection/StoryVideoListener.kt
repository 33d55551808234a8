/*
 * Writes a video event into `completedState`, with `kind` picking the event. Kind 0 stores the
 * `MediaPlayer` duration as a `Long`. Any other kind stores `true` when focus is gained.
 */
package app.collection

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class StoryVideoListener(
    val kind: Int,
    val completedState: MutableState<Any?>
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val player = p1 as MediaPlayer
                val duration: Long = player.duration.toLong()
                this.completedState.value = duration
            }
            else -> {
                val focusState = p1 as FocusState
                // A loss of focus writes nothing, so once the value is `true` this listener never
                // resets it.
                if (focusState.isFocused) {
                    this.completedState.value = true
                }
            }
        }
    }
}
