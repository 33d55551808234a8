/*
 * Runs the background steps of device authorization, with the step chosen by type. Type 0, run by
 * the retry scheduler, queues type 1 on the SDK task handler, and type 1 asks getToken for a new
 * token. Any other type, such as the 2 used by validateDevice, checks the stored token against the
 * repository and calls fetchToken when the token is missing or not registered.
 */
package core.authorization

import app.util.isPushHandlerReady
import core.task.TaskRecord
import exceptions.AccountException
import provider.SdkInstanceStore
import ui.ProductCellImageRenderer

class AuthorizationTask(val handler: AuthorizationHandler, val type: Int) : Runnable {
    override fun run() {
        val localAuthHandler = handler
        when (type) {
            // Moves the retry off the scheduler thread and onto the SDK task handler.
            0 -> localAuthHandler.sdkInstance.taskHandler.execute(
                TaskRecord(
                    "DEVICE_NETWORK_AUTHORIZATION",
                    true,
                    AuthorizationTask(handler, 1)
                )
            )
            // Passing the handler's own current token makes getToken's comparison match. Unless
            // another thread changes token first, a fetch runs whenever authorization is enabled,
            // and the token it returns is discarded here.
            1 -> localAuthHandler.getToken(localAuthHandler.token)
            else -> {
                localAuthHandler.sdkInstance.logger.log(
                    logLevel = 4,
                    message = {
                        TAG + " validateDevice(): Will try to validate device "
                    }
                )
                // Uses the same monitor as getToken, so this validation and a fetch started
                // through getToken do not overlap.
                synchronized(localAuthHandler) {
                    localAuthHandler.isTokenFetchPending.setValue(false)
                    val repository = SdkInstanceStore.getSdkInstance(
                        localAuthHandler.sdkInstance,
                        localAuthHandler.context
                    )
                    val registerToken = localAuthHandler.token
                    // A null or blank token cannot be validated, so a fresh fetch starts instead
                    // and the rest of the block is skipped.
                    if (registerToken.isNullOrBlank()) {
                        localAuthHandler.sdkInstance.logger.log(
                            logLevel = 4,
                            message = {
                                TAG + " validateDevice(): Device Validation Failed "
                            }
                        )
                        localAuthHandler.fetchToken()
                        return@synchronized
                    }

                    // if disabled throw exception
                    repository.also {
                        if (it.accountHandler.isAccountAndSDKEnabled().isEnabled.not() || !isPushHandlerReady(it.sdkInstance)) {
                            // Thrown out of run, and leaving the synchronized block releases the
                            // lock. No fetch is attempted while the account or SDK is disabled or
                            // the push handler is not ready.
                            throw AccountException("Account/SDK disabled.")
                        }
                        if (it.isDeviceRegistered(registerToken)) {
                            localAuthHandler.sdkInstance.logger.log(
                                logLevel = 4,
                                message = {
                                    TAG + " validateDevice(): Device Validated "
                                }
                            )
                            localAuthHandler.token = registerToken
                            // Only while sdkState is true does a valid token mark a fetch as
                            // pending and reset the retry count, which makes all 5 retries in
                            // AuthorizationLogMessage available again.
                            if (ProductCellImageRenderer.sdkState) {
                                localAuthHandler.isTokenFetchPending.setValue(true)
                                localAuthHandler.retryCount.setValue(0)
                            }
                        } else {
                            localAuthHandler.sdkInstance.logger.log(
                                logLevel = 4,
                                message = {
                                    TAG + " validateDevice(): Device Validation Failed "
                                }
                            )
                            localAuthHandler.fetchToken()
                        }
                    }
                }
            }
        }
    }
}
