package app.loyalty.tiers

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Auto-scroll effect: every 5 seconds, launches one advance step on the given scope.
 */
internal class CarouselAutoScroll(
    private val pagerState: PagerState,
) {
    /**
     * This never returns on its own. It stops only when the calling coroutine is cancelled.
     */
    suspend fun run(scope: CoroutineScope) {
        while (true) {
            delay(5_000)
            // Each step is launched without waiting for it. If an animation runs longer than 5
            // seconds, the next step can start while it is still running.
            scope.launch { CarouselAdvanceAction(pagerState).advance() }
        }
    }
}
