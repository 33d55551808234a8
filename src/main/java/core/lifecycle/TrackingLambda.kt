package core.lifecycle

import apphandlers.ApplicationLifecycleHandler
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Function over a stored [target] and a [value]; [caseIndex] selects the action.
 *
 * Mode 0: log message with the last tracked time of the notification permission.
 * Mode 1: passes [value] to the node resolved from the target.
 * Mode 2: invokes the target function with [value].
 * Other:  returns the target's result for [value].
 */
class TrackingLambda(val target: Any, val value: Long, val caseIndex: Int) : Function0<Any?> {
    /**
     * Index 0 casts the target only to assert its type; a wrong target throws ClassCastException
     * before any text is produced.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            target as ApplicationLifecycleHandler
            "Core_ApplicationLifecycleHandler trackNotificationPermissionIfRequired() : Last Tracked time: $value"
        }
        2 -> {
            (target as Function1<Long, Any?>).invoke(value)
            Unit
        }
        // Case 1 and the other cases were Compose UI internals (focus and node code), moved to
        // TrackingLambdaLibraryCopies.kt; nothing in the project builds them.
        else -> throw IllegalArgumentException("case $caseIndex")
    }
}
