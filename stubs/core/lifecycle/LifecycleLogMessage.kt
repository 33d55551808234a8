// Stand-in for the MoEngage SDK's log messages of its lifecycle observers (not served): the text
// for each callback of the activity and process observers and of the per-instance lifecycle
// manager, built when the logger asks for it.
package core.lifecycle

class LifecycleLogMessage(val observer: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        8 -> "Core_LifecycleManager registerActivityLifecycle() : "
        9 -> "Core_LifecycleManager registerActivityLifecycle() : Activity lifecycle callbacks already registered."
        10 -> "Core_LifecycleManager registerActivityLifecycle() : Registering activity lifecycle callbacks."
        11 -> "Core_LifecycleManager registerProcessLifecycleObserver() : "
        12 -> "Core_LifecycleManager registerProcessLifecycleObserver() : Process lifecycle observer already registered."
        13 -> "Core_LifecycleManager registerProcessLifecycleObserver() : Not on the main thread, posting the registration."
        14 -> "Core_LifecycleManager registerProcessLifecycleObserver() : "
        15 -> "Core_LifecycleManager addObserver() : "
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
