package app.collection

import F0.x_2
import F0.y_2
import android.media.MediaPlayer
import n0.Z_2

/**
 * Kind 0 stores the media player's duration in the state; any other kind sets the state to true
 * once the focus state reports true.
 */
class StoryVideoListener(
    val kind: Int,
    val completedState: Z_2<Any?>
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val player = p1 as MediaPlayer
                // MediaPlayer reports the duration in milliseconds, widened here to Long.
                val duration: Long = player.duration.toLong()
                this.completedState.setValue(duration)
            }
            else -> {
                val focusState = p1 as x_2
                if ((focusState as y_2).b()) {
                    this.completedState.setValue(true)
                }
            }
        }
    }
}
