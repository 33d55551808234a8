// Stand-in for the MoEngage SDK's per-instance lifecycle manager (not served): the activity
// callbacks and process observer that the SDK registers once per instance, and the main-thread
// task that adds the process observer to the process lifecycle.
package app.moduleloader

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import core.lifecycle.LifecycleLogMessage
import core.lifecycle.ProcessLifecycleObserver
import handlers.ActivityLifecycleHandler
import sdk.model.SdkInstance

class LifecycleManager(val sdkInstance: SdkInstance) {
    /** Handed to the activity callbacks, which forward resume, start and stop to it. */
    val lifecycleHelper = ActivityLifecycleHandler(sdkInstance)

    /** Set once the activity callbacks are registered with the application. */
    var activityCallbacks: Application.ActivityLifecycleCallbacks? = null

    /** Set once the process observer is created; added to the process lifecycle on the main thread. */
    var processObserver: ProcessLifecycleObserver? = null

    /** Adds the process observer to the process lifecycle; must run on the main thread. */
    fun addProcessObserver() {
        try {
            processObserver?.let { ProcessLifecycleOwner.get().lifecycle.addObserver(it) }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e, message = LifecycleLogMessage(this, 15))
        }
    }
}

/** Kind 2: adds the manager's process observer, posted to the main thread. */
class AppLockGate(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        (target as LifecycleManager).addProcessObserver()
    }
}
