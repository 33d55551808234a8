/*
 * Runs one of several deferred actions chosen by an integer kind, with its receiver and argument
 * carried in untyped target and payload fields that each branch casts. Kind 2 hands the payload to
 * a value holder, kind 10 walks a listener set, kind 22 attaches activity and process lifecycle
 * callbacks for an SDK instance, and kind 23 logs initialisation progress. Any other kind makes
 * run throw IllegalArgumentException, so whoever builds one must pair the kind with matching
 * argument types or the casts fail.
 */
package core.analytics

import app.core.messages.InitialisationHandler
import app.core.messages.ValueHolder
import app.logging.SdkLogger
import app.moduleloader.AppLockGate
import app.moduleloader.LifecycleManager
import app.util.isMainThread
import app.util.runOnMainThread
import com.moengage.core.SdkBuilder
import config.region.InitProgressLogMessage
import core.lifecycle.ActivityLifecycleListener
import core.lifecycle.LifecycleLogMessage
import core.lifecycle.ProcessLifecycleObserver
import push.log.PushLogMessages
import sdk.instances.SdkInstanceRegistry
import sdk.instances.SdkInstanceStore
import sdk.integration.IntegrationPartner
import sdk.model.SdkInstance

class DispatchRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : Runnable {

    /**
     * This constructor fixes kind 10, so run passes the set and the string to invoke as listeners
     * and token.
     */
    constructor(listeners: LinkedHashSet<*>, token: String) : this(10, listeners, token)

    override fun run() {
        when (kind) {
            2 -> (target as ValueHolder).setValue(payload)
            10 -> invoke(target as LinkedHashSet<*>, payload as String)
            22 -> {
                val builder = target as SdkBuilder
                val sdkInstance = payload as SdkInstance
                // Lifecycle registration is skipped entirely when the integration partner is
                // SEGMENT.
                if (builder.config.integrationPartner != IntegrationPartner.SEGMENT) {
                    val sIState = SdkInstanceStore.getLifecycleManager(sdkInstance)
                    val mainApplication = builder.application
                    // Locking the per-instance state makes the null check and the assignment of
                    // activityCallbacks one step, so repeated runs for the same instance register
                    // the listener with the application at most once; the else branch only logs.
                    synchronized(sIState) {
                        sIState.sdkInstance.logger.log(message = LifecycleLogMessage(sIState, 8))
                        if (sIState.activityCallbacks == null) {
                            sIState.sdkInstance.logger.log(message = LifecycleLogMessage(sIState, 10))
                            val lifecycleListener =
                                ActivityLifecycleListener(sIState.sdkInstance, sIState.lifecycleHelper)
                            sIState.activityCallbacks = lifecycleListener
                            mainApplication.registerActivityLifecycleCallbacks(lifecycleListener)
                        } else {
                            sIState.sdkInstance.logger.log(message = LifecycleLogMessage(sIState, 9))
                        }
                    }
                    val appContext = mainApplication.applicationContext
                    // Process observer setup locks on the LifecycleManager class rather than on
                    // the instance state, so it is serialised across all instances; the field is
                    // set before registration, so a later run sees it as non-null even while
                    // registration is still queued on the main thread.
                    synchronized(LifecycleManager::class.java) {
                        try {
                            sIState.sdkInstance.logger.log(message = LifecycleLogMessage(sIState, 11))
                            if (sIState.processObserver == null) {
                                val lifecycleObserver =
                                    ProcessLifecycleObserver(appContext.applicationContext, sIState.sdkInstance)
                                sIState.processObserver = lifecycleObserver
                                // The observer is added directly only on the main thread; from any
                                // other thread, an AppLockGate of kind 2 for this state is posted
                                // to the main thread instead.
                                if (isMainThread()) {
                                    sIState.addProcessObserver()
                                } else {
                                    sIState.sdkInstance.logger.log(message = LifecycleLogMessage(sIState, 13))
                                    runOnMainThread(AppLockGate(sIState, 2))
                                }
                            } else {
                                sIState.sdkInstance.logger.log(message = LifecycleLogMessage(sIState, 12))
                            }
                        } catch (e: Throwable) {
                            sIState.sdkInstance.logger.log(1, e, message = LifecycleLogMessage(sIState, 14))
                        }
                    }
                }
            }
            23 -> {
                val sdkInstance = target as SdkInstance
                val repository = payload as InitialisationHandler
                try {
                    SdkLogger.print(message = InitProgressLogMessage(repository, 7))
                    val appId = sdkInstance.meta.instanceId
                    // The lookup is keyed by the instance id; when a listener is present the
                    // branch ends in the catch, which logs message kind 8 together with the
                    // exception.
                    if (SdkInstanceRegistry.initialisationListeners[appId] != null) {
                        throw ClassCastException()
                    }
                } catch (e: Throwable) {
                    sdkInstance.logger.log(1, e, message = InitProgressLogMessage(repository, 8))
                }
            }
            // The other kinds were library code (Lottie, WorkManager, Auth0, Media3/ExoPlayer,
            // coroutines, the YouTube player bridge, Facebook's token refresh...), moved to
            // DispatchRunnableLibraryCopies.kt; nothing in the project builds them.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

    private fun invoke(listeners: Set<*>, token: String) {
        try {
            for (listener in listeners) {
                // Non-null listeners are not of a usable type and stop the notification loop.
                if (listener != null) {
                    throw ClassCastException()
                }
                // A null entry reaches this inner block, whose exception is caught and logged with
                // listenerFailed, so the loop goes on to the next entry.
                try {
                    throw NullPointerException()
                } catch (t: Throwable) {
                    SdkLogger.print(1, t, message = PushLogMessages.listenerFailed)
                }
            }
        } catch (e: Throwable) {
            SdkLogger.print(1, e, message = PushLogMessages.notifyFailed)
        }
    }
}
