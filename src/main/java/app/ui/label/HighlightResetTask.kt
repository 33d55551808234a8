package app.ui.label

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Handles resetting the highlight visibility after a configurable delay.
 */
class HighlightResetTask(
    private val theme: LabelTheme,
    private val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    /** The task as a coroutine block (the completion is unused): `scope.launch(block = task)` runs it. */
    constructor(theme: LabelTheme, visibleState: MutableState<Boolean>, completion: Continuation<*>?) : this(theme, visibleState)

    override suspend fun invoke(scope: CoroutineScope) = run()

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
