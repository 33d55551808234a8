/*
 * Ticks the lock countdown once a second, reporting each value to updateEndTime and once more
 * after it reaches zero.
 */
package app.passcode

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal class LockCountdownJob(
    private val remainingSeconds: Ref.LongRef,
    private val viewModel: LockScreenViewModel
) {

    suspend fun run() {
        while (remainingSeconds.element > 0) {
            val currentTime = System.currentTimeMillis() / 1000
            // E.g. endTime 10 s ahead: 10, then 9 reported after the pause.
            remainingSeconds.element = viewModel.lockState.value.endTime - currentTime
            delay(1000)
            remainingSeconds.element--
            viewModel.updateEndTime(remainingSeconds.element)
        }
        viewModel.updateEndTime(remainingSeconds.element)
    }

}
