/*
 * Lazily builds the start or stop log line for an activity: index 0 gives the start text and any
 * other index the stop text, both ending in the fully qualified class name.
 */
package core.lifecycle

import handlers.ActivityLifecycleHandler
import android.app.Activity
import kotlin.jvm.functions.Function0

class ActivityStartStopLogMessage(
    val handler: ActivityLifecycleHandler,
    val activity: Activity,
    val caseIndex: Int
) : Function0<Any> {
    override fun invoke(): Any = when (caseIndex) {
        0 -> "Core_ActivityLifecycleHandler onStart() :  Activity Start: ${activity.javaClass.name}"
        else -> "Core_ActivityLifecycleHandler onStop() : Activity Stopped: ${activity.javaClass.name}"
    }
}
