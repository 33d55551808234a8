/*
 * Builds lifecycle-handler log text lazily: each caseIndex maps to a fixed string, and only case 3
 * reads live state from the handler.
 */
package core.lifecycle

import handlers.ActivityLifecycleHandler
import kotlin.jvm.functions.Function0

class ActivityHandlerLogMessage(
    val handler: ActivityLifecycleHandler,
    val caseIndex: Int
) : Function0<Any> {
    override fun invoke(): Any = when (caseIndex) {
        0 -> "Core_ActivityLifecycleHandler onResume() : "
        1 -> "Core_ActivityLifecycleHandler onResume() : "
        2 -> "Core_ActivityLifecycleHandler onStart() : "
        // activityCount is read when invoke runs, so the logged value is the counter at that
        // moment, not when the message object was created.
        3 -> "Core_ActivityLifecycleHandler onStop() : Activity Counter: ${handler.activityCount}"
        4 -> "Core_ActivityLifecycleHandler onStop() : "
        5 -> "Core_ActivityLifecycleHandler processActivityStart() : "
        else -> "Core_ActivityLifecycleHandler processActivityStart() : "
    }
}
