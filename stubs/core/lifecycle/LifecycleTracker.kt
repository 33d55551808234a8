// Stand-in for the MoEngage SDK's application lifecycle tracker (not served): installed once per
// process. The instance's own activity and process observers are registered by the app's
// DispatchRunnable (kind 22).
package core.lifecycle

import android.app.Application

object LifecycleTracker {
    @Volatile
    var application: Application? = null
        private set

    fun install(application: Application) {
        if (this.application == null) this.application = application
    }
}
