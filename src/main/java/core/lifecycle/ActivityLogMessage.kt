/*
 * Produces the log line for each activity callback lazily: invoke picks a prefix by caseIndex and
 * appends the activity's simple class name, read at the time of the call. The callbacks argument
 * is accepted but not stored, so only activity and caseIndex shape the text.
 */
package core.lifecycle

import android.app.Activity
import android.app.Application
import kotlin.jvm.functions.Function0

/**
 * Debug log messages for the callbacks of [ActivityLifecycleListener].
 *
 * [caseIndex] selects the callback:
 * - 0–6   Core_ActivityLifeCycleObserver messages
 * - 7–13  Core_GlobalActivityLifecycleObserver messages
 */
class ActivityLogMessage(
    callbacks: Application.ActivityLifecycleCallbacks,
    val activity: Activity,
    val caseIndex: Int
) : Function0<Any> {
    /**
     * Indexes 0 to 6 are the ones ActivityLifecycleListener passes. Any index above 12, not only
     * 13, falls to the last stopped message, e.g. 20 yields the onActivityStopped() text of the
     * second group.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> "Core_ActivityLifeCycleObserver onActivityCreated() : ${activity.javaClass.simpleName}"
        1 -> "Core_ActivityLifeCycleObserver onActivityDestroyed() : ${activity.javaClass.simpleName}"
        2 -> "Core_ActivityLifeCycleObserver onActivityPaused() : ${activity.javaClass.simpleName}"
        3 -> "Core_ActivityLifeCycleObserver onActivityResumed() : ${activity.javaClass.simpleName}"
        4 -> "Core_ActivityLifeCycleObserver onActivitySaveInstanceState() : ${activity.javaClass.simpleName}"
        5 -> "Core_ActivityLifeCycleObserver onActivityStarted() : ${activity.javaClass.simpleName}"
        6 -> "Core_ActivityLifeCycleObserver onActivityStopped() : ${activity.javaClass.simpleName}"
        // The second group has no space before the colon, unlike the first, so the two groups
        // differ in spacing as well as in the class tag.
        7 -> "Core_GlobalActivityLifecycleObserver onActivityCreated(): ${activity.javaClass.simpleName}"
        8 -> "Core_GlobalActivityLifecycleObserver onActivityDestroyed(): ${activity.javaClass.simpleName}"
        9 -> "Core_GlobalActivityLifecycleObserver onActivityPaused(): ${activity.javaClass.simpleName}"
        10 -> "Core_GlobalActivityLifecycleObserver onActivityResumed(): ${activity.javaClass.simpleName}"
        11 -> "Core_GlobalActivityLifecycleObserver onActivitySaveInstanceState(): ${activity.javaClass.simpleName}"
        12 -> "Core_GlobalActivityLifecycleObserver onActivityStarted(): ${activity.javaClass.simpleName}"
        else -> "Core_GlobalActivityLifecycleObserver onActivityStopped(): ${activity.javaClass.simpleName}"
    }
}
