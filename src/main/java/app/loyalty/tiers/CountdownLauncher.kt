/*
 * Runs one countdown step on the IO dispatcher and suspends the caller until that step finishes or
 * is skipped.
 */
package app.loyalty.tiers

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CountdownLauncher(timeLeft: MutableLongState, isActive: MutableState<Boolean>, timeLeftState: MutableState<Long?>) {
    withContext(Dispatchers.IO) {
        CountdownTicker(timeLeft, isActive, timeLeftState)
    }
}
