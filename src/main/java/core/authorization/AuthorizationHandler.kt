/*
 * Keeps the device authorization token and its state for one SDK instance, and decides when to
 * fetch a new token. getToken is the entry point for callers whose token may be out of date: under
 * the instance lock, it fetches through fetchToken only if the caller's token still matches the
 * stored one. validateDevice queues an AuthorizationTask that checks the stored token.
 * resetAuthorizationState and initialize clear the shared ValueHolder flags and cancel scheduled
 * retries. The AuthorizationLogMessage passed into authorizeDevice can schedule delayed retries on
 * scheduler.
 */
package core.authorization

import android.content.Context
import app.cache2.ExecutorHolder
import app.core.messages.ValueHolder
import app.startup.Initializer
import common.HandlerCallback
import core.analytics.DispatchRunnable
import core.task.TaskRecord
import provider.SdkInstanceStore
import sdk.model.SdkInstance
import java.util.concurrent.ScheduledExecutorService

internal const val TAG = "Core_AuthorizationHandler"

class AuthorizationHandler(
    val context: Context,
    val sdkInstance: SdkInstance
) : Initializer {

    /**
     * Created on demand by AuthorizationLogMessage type 4 for delayed retries, so it stays null
     * until the first retry is scheduled. initialize and resetAuthorizationState shut it down but
     * do not null it, and the next retry builds a new pool.
     */
    var scheduler: ScheduledExecutorService? = null

    /**
     * The token that getToken compares callers' tokens against; validation writes it back and
     * resetAuthorizationState clears it.
     */
    var token: String? = null

    /**
     * Number of retries scheduled so far. AuthorizationLogMessage stops scheduling once it reaches
     * 5, and it returns to 0 on reset, or after a successful validation while sdkState is true.
     */
    val retryCount = ValueHolder(0)

    val isTokenFetchPending = ValueHolder(false)

    val isAuthorized = ValueHolder(false)

    override fun initialize(context: Context) {
        try {
            // These resets run on the shared executor rather than inline, so the flags may still
            // hold their old values when initialize returns.
            ExecutorHolder.executor.execute(DispatchRunnable(2, isAuthorized, false))
            ExecutorHolder.executor.execute(DispatchRunnable(2, isTokenFetchPending, false))
            ExecutorHolder.executor.execute(DispatchRunnable(2, retryCount, 0))
            // shutdownNow drops any retry still waiting out its 60 second delay; takeIf skips a
            // pool that is already shut down.
            scheduler?.takeIf { !it.isShutdown }?.shutdownNow()
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                logLevel = 1,
                throwable = e,
                message = {
                    "$TAG onAppBackground() : "
                }
            )
        }
    }

    fun fetchToken(): String? {
        try {
            sdkInstance.logger.log(
                logLevel = 4,
                message = { "$TAG authorizeDevice() : Will try to authorize device " }
            )

            // AuthorizationLogMessage type 4 is the branch that logs a failure and schedules a
            // retry, so if authorizeDevice invokes it, this method can run again through
            // AuthorizationTask about 60 seconds later.
            val authToken = SdkInstanceStore.getSdkInstance(sdkInstance, context).authorizeDevice(
                HandlerCallback(this, 3),
                AuthorizationLogMessage(this, 4)
            )

            // Reached only when authorizeDevice returns without throwing, even if it returned
            // null. On an exception, isAuthorized keeps its previous value and the method returns
            // null.
            isAuthorized.setValue(true)
            return authToken
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                logLevel = 1,
                throwable = e,
                message = {
                    "$TAG authorizeDevice() : "
                }
            )
            return null
        }
    }

    fun getToken(oldToken: String?): String? {
        // IF Authorization HAS NOT BEEN ENABLED
        if (!sdkInstance.initConfig.network.authorization.isEnabled) {
            sdkInstance.logger.log(
                logLevel = 2,
                message = {
                    "$TAG authorizeDeviceIfRequired(): Authorization is not enabled"
                }
            )
            return null
        }

        sdkInstance.logger.log(
            logLevel = 4,
            message = {
                "$TAG authorizeDeviceIfRequired(): Will try to authorize device "
            }
        )

        // Compare-and-fetch under the handler's lock, the same lock AuthorizationTask's validation
        // takes, so a fetch here and a validation do not run at the same time. Example: the stored
        // token is "A". A caller passing "A" holds a stale token and triggers a fetch, while a
        // caller passing "B" sees that the token already changed and gets "A" back. Two nulls also
        // count as equal, so a first call with no token fetches.
        synchronized(this) {
            if (oldToken == token) {
                isTokenFetchPending.setValue(false)
                return fetchToken()
            } else {
                sdkInstance.logger.log(
                    logLevel = 4,
                    message = {
                        "$TAG authorizeDeviceIfRequired(): device authorization not required "
                    }
                )
                return token
            }
        }
    }

    fun resetAuthorizationState() {
        try {
            if (!sdkInstance.initConfig.network.authorization.isEnabled) {
                sdkInstance.logger.log(
                    message = {
                        "$TAG resetAuthorizationState(): Authorization is not enabled"
                    }
                )
                return
            }
            sdkInstance.logger.log(
                message = {
                    "$TAG resetAuthorizationState(): Removing the cached token"
                }
            )
            // With token cleared, the next getToken(null) matches and forces a new fetch.
            token = null
            isAuthorized.setValue(false)
            isTokenFetchPending.setValue(false)
            retryCount.setValue(0)
            // Cancels retries queued before the reset; the pool is rebuilt on demand if a later
            // failure schedules another.
            scheduler?.takeIf { !it.isShutdown }?.shutdownNow()
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                logLevel = 1,
                throwable = e,
                message = {
                    "$TAG resetAuthorizationState(): "
                }
            )
        }
    }

    fun validateDevice() {
        try {
            if (!sdkInstance.initConfig.network.authorization.isEnabled) {
                sdkInstance.logger.log(
                    logLevel = 2,
                    message = {
                        "$TAG validateDevice(): Authorization is not enabled"
                    }
                )
                return
            }
            // Type 2 selects AuthorizationTask's validation branch, which runs on the SDK task
            // handler rather than on the caller's thread.
            sdkInstance.taskHandler.execute(
                TaskRecord(
                    "VALIDATE_AUTHORIZATION_TOKEN",
                    true,
                    AuthorizationTask(this, 2)
                )
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                logLevel = 1,
                throwable = e,
                message = {
                    "$TAG validateDevice(): "
                }
            )
        }
    }
}
