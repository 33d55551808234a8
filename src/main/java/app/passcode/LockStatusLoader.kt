/*
 * Fetches the lock status and applies each response to the view model: it is cached through
 * LockScreenManager, then steers the screen into password entry, unlocked access or a delayed
 * retry. After the fetch flow completes, the run mirrors LockScreenManager's lockStatus into the
 * view state.
 */
package app.passcode

import com.dorravex.model.api.LockStatus
import com.dorravex.model.api.lock.LockHeaderStatus
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class LockStatusLoader(private val viewModel: LockScreenViewModel) {

    suspend fun run() {
        // A fresh load restarts the retry backoff from its shortest pause.
        viewModel.mutableLockState.update {
            it.copy(statusRetryCount = 0)
        }

        viewModel.vennEndpoint.fetchLockStatus()
            .collectLatest {
                val storePasswordConfig = viewModel.vennConfig.infoConfig.storePassword
                when {
                    storePasswordConfig != null -> {
                        // A missing status is shown as locked here and reaches cacheLockHeader as
                        // the text "null", which it rejects, so nothing is cached.
                        viewModel.mutableLockState.update { vs ->
                            vs.copy(lockStatus = it.lockStatus ?: LockStatus.LOCKED)
                        }
                        // Start and end times are passed by name, so the cached
                        // lockEndTime holds the response's end time.
                        viewModel.lockScreenManager.cacheLockHeader(
                            endTime = it.endTime?.toInstant()?.epochSecond?.toString(),
                            cacheTime = System.currentTimeMillis().toString(),
                            lockStatus = it.lockStatus.toString(),
                            startTime = it.startTime?.toInstant()?.epochSecond?.toString()
                        )
                        // Any other status runs the retry job inline, pausing this collector.
                        when (it.lockStatus) {
                            LockStatus.LOCKED -> {
                                viewModel.subscribeToPushTopic()

                                viewModel.requirePassword()

                                // A locked response with no end time skips updateEndTime for this
                                // emission.
                                viewModel.updateEndTime(
                                    it.endTime?.toInstant()?.epochSecond
                                        ?: return@collectLatest
                                )
                            }
                            LockStatus.UNLOCKED -> {
                                LegacyTopicsUnsubscriber(viewModel).unsubscribe()

                                // -1 marks the lock as over; updateEndTime also launches another
                                // status load.
                                viewModel.updateEndTime(-1)

                                viewModel.lockScreenManager.updateSignInConfiguration()
                            }
                            else -> StatusRetryJob(viewModel).run()
                        }.let { Unit }
                    }
                    else -> throw RuntimeException(CrashMessage.INVALID_PASSWORD_SCREEN_CONFIG)
                }.let { Unit }
            }

        // A StateFlow collection never completes, so this coroutine stays active until the view
        // model scope is cancelled.
        viewModel.lockScreenManager.lockStatus.collect {
            viewModel.mutableLockState.update { vs ->
                vs.copy(lockStatus = if (it == LockHeaderStatus.locked) LockStatus.LOCKED else LockStatus.UNLOCKED)
            }
        }
    }

}
