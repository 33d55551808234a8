/*
 * Waits longer on each retry, then reloads the lock status; a retry count above 5 stops it.
 */
package app.passcode

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class StatusRetryJob(private val viewModel: LockScreenViewModel) {

    suspend fun run() {
        if (viewModel.lockState.value.statusRetryCount <= 5) {
            viewModel.mutableLockState.update {
                val retryCount = it.statusRetryCount
                it.copy(statusRetryCount = retryCount + 1)
            }

            // Count 2 becomes 3: a 15000 ms pause before reloading.
            val pause = viewModel.lockState.value.statusRetryCount * 5000L
            delay(pause)
            viewModel.loadLockState()
        }
    }

}
