package app.ui.label

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.coroutines.delay
import n0.Z_2

/**
 * Handles resetting the highlight visibility after a configurable delay.
 */
class HighlightResetTask(
    private val theme: LabelTheme,
    private val visibleState: Z_2,
) {
    suspend fun run() {
        // Falls back to 1500 ms when the theme has no highlight details or no duration.
        val durationMillis =
            theme.highLightDetails
                ?.durationInMs ?: 1500L
        // delay is cancellable, so cancelling the coroutine here leaves visibleState unchanged.
        delay(durationMillis)
        visibleState.value = false
    }
}
