// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.selection

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

/**
 * Suspend lambda that takes a w0, a G0.b_2 and a continuation; both kinds run the same
 * invokeSuspend body.
 */
class SelectionStateLambda(owner: ErrorState2, continuation: Continuation<Any?>?, val kind: Int) :
    SuspendLambda(3, continuation), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Resume state: 0 before the first run and 1 once work has been handed to the inner suspending
     * call.
     */
    var label: Int = 0
    var value: L.w0? = null
    var duration: Long = 0L
    val owner: ErrorState2 = owner
    /**
     * Each call creates a fresh instance holding the w0 and the b.a duration, then starts it
     * immediately with a Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val w = p1 as L.w0
        val b = p2 as G0.b_2
        val a2 = b.a
        val c = p3 as Continuation<Any?>
        return when (kind) {
            0 -> {
                val lambda = SelectionStateLambda(owner, c, 0)
                lambda.value = w
                lambda.duration = a2
                lambda.invokeSuspend(Result.success(Unit))
            }

            else -> {
                val lambda = SelectionStateLambda(owner, c, 1)
                lambda.value = w
                lambda.duration = a2
                lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(o: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Label 1 means a resume after suspension: only a failure carried in o is rethrown, and
        // otherwise the result is Unit.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            o.getOrThrow()
            return Unit
        }
        o.getOrThrow()
        val c = value
        val d = duration
        val e = owner
        // Work starts only when owner is enabled and has a non-null source; otherwise the lambda
        // finishes with Unit and never suspends.
        if (e.enabled) {
            label = 1
            val q = e.source
            if (q != null) {
                // Returning COROUTINE_SUSPENDED gives control back to the caller, and the
                // continuation later re-enters with label 1.
                val r = Op.E_2.l(ComposeTintState(c, d, q, e, null), this)
                if (r != suspended) {
                    return Unit
                }
                return suspended
            }
        }
        return Unit
    }
}
