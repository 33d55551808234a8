// Stand-in for the MoEngage SDK's activity lifecycle handler (not served): the count of started
// activities that its log messages read, kept by the start and stop callbacks it is handed.
package handlers

import android.app.Activity
import core.lifecycle.ActivityHandlerLogMessage
import core.lifecycle.ActivityStartStopLogMessage
import sdk.model.SdkInstance

class ActivityLifecycleHandler(val sdkInstance: SdkInstance) {
    var activityCount: Int = 0

    fun handleStarted(activity: Activity) {
        sdkInstance.logger.log(message = ActivityStartStopLogMessage(this, activity, 0))
        activityCount++
    }

    fun handleStopped(activity: Activity) {
        sdkInstance.logger.log(message = ActivityStartStopLogMessage(this, activity, 1))
        if (activityCount > 0) activityCount--
        sdkInstance.logger.log(message = ActivityHandlerLogMessage(this, 3))
    }
}
