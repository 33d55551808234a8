// Stand-in for the MoEngage SDK's log messages of its lifecycle observers (not served): the text
// for each callback of the activity and process observers, built when the logger asks for it.
package core.lifecycle

class LifecycleLogMessage(val observer: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        16 -> "Core_ActivityLifeCycleObserver onActivityResumed() : "
        17 -> "Core_ActivityLifeCycleObserver onActivityStarted() : "
        18 -> "Core_ActivityLifeCycleObserver onActivityStopped() : "
        19 -> "Core_ProcessLifecycleObserver onCreate() : "
        20 -> "Core_ProcessLifecycleObserver onDestroy() : "
        21 -> "Core_ProcessLifecycleObserver onPause() : "
        22 -> "Core_ProcessLifecycleObserver onResume() : "
        23 -> "Core_ProcessLifecycleObserver onStart() : "
        24 -> "Core_ProcessLifecycleObserver onStart() : "
        25 -> "Core_ProcessLifecycleObserver onStop() : "
        else -> "Core_ProcessLifecycleObserver onStop() : "
    }
}
