// Stand-in for the Sentry Android SDK's app start metrics (not in the build): the application's
// onCreate time span, started once from the first recorded uptime, and the post-create hook.
package io.sentry.android.core.performance

import android.app.Application

class AppStartMetrics private constructor() {
    /** Uptime in milliseconds when Application.onCreate started; 0 while not started. */
    class TimeSpan {
        var startUptimeMs: Long = 0L
            private set

        fun hasNotStarted(): Boolean = startUptimeMs == 0L

        fun setStartedAt(uptimeMs: Long) {
            startUptimeMs = uptimeMs
        }
    }

    val applicationOnCreateTimeSpan = TimeSpan()

    /** The application whose first foreground start is watched; set with the onCreate start. */
    var application: Application? = null
        private set

    fun registerApplicationForegroundCheck(application: Application) {
        this.application = application
    }

    companion object {
        private val instance = AppStartMetrics()

        @JvmStatic
        fun getInstance(): AppStartMetrics = instance

        /** Called at the end of Application.onCreate; nothing to record here. */
        @JvmStatic
        fun onApplicationPostCreate(application: Application) {
        }
    }
}
