/*
 * One call is one step, so callers must loop it; both states end up holding the same value.
 */
package app.loyalty.tiers

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Decrements the remaining time once after a one-second delay.
suspend fun CountdownTicker(timeLeft: MutableLongState, isActive: MutableState<Boolean>, timeLeftState: MutableState<Long?>) {
    // Returns at once, with no delay, when the time is zero or less or the timer is inactive.
    if (timeLeft.longValue > 0 && isActive.value) {
        delay(1000L)
        timeLeft.longValue = timeLeft.longValue - 1L
        timeLeftState.value = timeLeft.longValue
    }
}
