package core.lifecycle

import H0.M_2
import Z0.U_2

// Copies of Compose UI internals (focus and node code) that the minifier merged into
// TrackingLambda's dispatch, kept as they stood in `TrackingLambda.invoke`'s `when`. Nothing in the
// project builds these cases; they reach Compose's non-public parts, so this file stays out of the
// build.

internal fun trackingLambdaLibraryCases(target: Any, value: Long, caseIndex: Int): Any? = when (caseIndex) {
        1 -> {
            // The double-bang throws NullPointerException when R0() yields null, so the value is
            // never passed on.
            val node = (target as U_2).f.a().R0()!!
            node.z(value)
            Unit
        }
        else -> (target as M_2).b(value)
}
