// Stand-in for the MoEngage SDK's in-app module hook on activity resume (not served): keeps the
// resumed activity per SDK instance, where the in-app module would show its messages.
package render

import android.app.Activity
import java.lang.ref.WeakReference
import sdk.model.SdkInstance

object ProductCellImageRenderer {
    val resumedActivities: MutableMap<SdkInstance, WeakReference<Activity>> = HashMap()

    fun handleActivityResume(activity: Activity, sdkInstance: SdkInstance) {
        synchronized(resumedActivities) { resumedActivities[sdkInstance] = WeakReference(activity) }
    }
}
