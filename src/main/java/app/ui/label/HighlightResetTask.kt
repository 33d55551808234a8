package app.ui.label

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

/**
 * Handles resetting the highlight visibility after a configurable delay.
 */
class HighlightResetTask(
    private val theme: LabelTheme,
    private val visibleState: MutableState<Boolean>,
) {
    suspend fun run() {
        // Falls back to 1500 ms when the theme has no highlight details or no duration.
        val durationMillis =
            theme.highLightDetails
                ?.getDurationInMs() ?: 1500L
        // delay is cancellable, so cancelling the coroutine here leaves visibleState unchanged.
        delay(durationMillis)
        visibleState.value = false
    }
}
