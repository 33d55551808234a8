package core.lifecycle

import H0.M_2
import Z0.U_2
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
        1 -> {
            // The double-bang throws NullPointerException when R0() yields null, so the value is
            // never passed on.
            val node = (target as U_2).f.a().R0()!!
            node.z(value)
            Unit
        }
        2 -> {
            (target as Function1<Long, Any?>).invoke(value)
            Unit
        }
        else -> (target as M_2).b(value)
    }
}
