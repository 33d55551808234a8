/*
 * Supplies the text for authorization log calls as a Function0 evaluated on demand, with the text
 * chosen by an integer type. Type 4 differs from the rest. When invoked, it logs a failed
 * authorization and, within limits, schedules a retry on the handler's scheduler, returning Unit
 * instead of a string. That retry runs AuthorizationTask type 0, which queues type 1, which calls
 * getToken and so fetchToken again. fetchToken passes a new type-4 instance, so retries chain
 * until the count limit or sdkState stops them.
 */
package core.authorization

import ui.ProductCellImageRenderer
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class AuthorizationLogMessage(val handler: AuthorizationHandler, val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        val localAuthHandler = handler
        return when (type) {
            0 -> {
                TAG + " authorizeDevice() : Will try to authorize device "
            }
            1 -> {
                TAG + " authorizeDevice() : "
            }
            2 -> {
                TAG + " authorizeDevice(): Success "
            }
            3 -> {
                TAG + " authorizeDevice(): Failed "

            }
            4 -> {
                localAuthHandler.sdkInstance.logger.log(
                    logLevel = 4,
                    message = {
                        TAG + " authorizeDevice(): Failed "
                    }
                )
                val localRetryCount = localAuthHandler.retryCount
                val sdkInstance = localAuthHandler.sdkInstance
                try {
                    // Retries only while sdkState is true and fewer than 5 retries have been
                    // scheduled. Example: counts 0 through 4 each schedule one more fetch and
                    // raise the count, so at most 5 retries follow before a reset; at 5, the else
                    // branch only logs. A value that is not an Int fails the cast and lands in the
                    // catch.
                    if (ProductCellImageRenderer.sdkState && (localRetryCount.value as Int) < 5) {
                        localAuthHandler.sdkInstance.logger.log(
                            logLevel = 4,
                            message = {
                                TAG + " trySchedulingDeviceAuthorization(): Scheduling Token Fetch "
                            }
                        )
                        val localScheduler = localAuthHandler.scheduler
                        // Creates the pool on demand, and replaces it after initialize or
                        // resetAuthorizationState has shut it down, because a shut-down executor
                        // rejects new tasks.
                        if (localScheduler == null || localScheduler.isShutdown) {
                            localAuthHandler.scheduler =
                                Executors.newScheduledThreadPool(1)
                        }
                        // After the 60 second wait, AuthorizationTask type 0 hands the work to the
                        // SDK task handler instead of fetching on this scheduler thread.
                        localAuthHandler.scheduler?.schedule(
                            AuthorizationTask(handler, 0),
                            60L,
                            TimeUnit.SECONDS
                        )
                        // The count rises only after schedule returns, so a rejected schedule goes
                        // to the catch without using up a retry.
                        localRetryCount.setValue((localRetryCount.value as Int) + 1)
                    } else {
                        localAuthHandler.sdkInstance.logger.log(
                            logLevel = 4,
                            message = {
                                TAG + " trySchedulingDeviceAuthorization(): scheduling not required  "
                            }
                        )
                        localAuthHandler.sdkInstance.logger.log(
                            message = {
                                TAG + " trySchedulingDeviceAuthorization(): Retry Count: ${localAuthHandler.retryCount.value}"
                            }
                        )
                    }
                } catch (e: Throwable) {
                    sdkInstance.logger.log(
                        logLevel = 1,
                        throwable = e,
                        message = {
                            TAG + " trySchedulingDeviceAuthorization(): "
                        }
                    )
                }
                // Type 4 is invoked for its side effects; Unit satisfies the Any return type.
                Unit
            }
            5 -> {
                TAG + " authorizeDeviceIfRequired(): Authorization is not enabled"
            }
            6 -> {
                TAG + " authorizeDeviceIfRequired(): Will try to authorize device "
            }
            7 -> {
                TAG + " authorizeDeviceIfRequired(): device authorization not required "
            }
            8 -> {
                TAG + " initialiseListeners(): Authorization is not enabled"
            }
            9 -> {
                TAG + " onAppBackground() : "
            }
            10 -> {
                TAG + " resetAuthorizationState(): Authorization is not enabled"
            }
            11 -> {
                TAG + " resetAuthorizationState(): Removing the cached token"
            }
            12 -> {
                TAG + " resetAuthorizationState(): "
            }
            13 -> {
                TAG + " trySchedulingDeviceAuthorization(): scheduling not required  "
            }
            14 -> {
                // Reads the counter when invoked rather than when the instance was built, so a
                // deferred log shows the current value.
                TAG + " trySchedulingDeviceAuthorization(): Retry Count: ${localAuthHandler.retryCount.value}"
            }
            15 -> {
                TAG + " trySchedulingDeviceAuthorization(): Scheduling Token Fetch "
            }
            16 -> {
                TAG + " trySchedulingDeviceAuthorization(): "
            }
            17 -> {
                TAG + " validateDevice(): Authorization is not enabled"
            }
            18 -> {
                TAG + " validateDevice(): Will try to validate device "
            }
            19 -> {
                TAG + " validateDevice(): Device Validated "
            }
            20 -> {
                TAG + " validateDevice(): Device Validation Failed "
            }
            else -> {
                // Any type above 20 or below 0 returns this generic validateDevice text.
                TAG + " validateDevice(): "
            }
        }
    }
}
