/*
 * Runs a two-argument suspend body over an AnimationScope: invoke builds a fresh instance through
 * create, which stores the scope, then starts invokeSuspend. That method is a state machine on
 * label, where state 0 starts Animator.animate from zero to the source's value for position and
 * state 1 finishes after the animation resumes it.
 */
package app.seek

import app.animation.Animator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.throwOnFailure

// Coroutine body that animates from zero to the source's float value for the given position.
class SeekAnimationContinuation(
    val source: ProgressSource,
    val position: Long,
    val floatRef: Ref.FloatRef,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<AnimationScope, Continuation<Unit>, Any?> {
    /**
     * Resume state: 0 before the animation starts, 1 once it has started.
     */
    var label: Int = 0
    /**
     * Argument handed to create; state 0 casts it to AnimationScope.
     */
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val position = this.position
        val floatRef = this.floatRef
        val continuation = SeekAnimationContinuation(source, position, floatRef, completion)
        continuation.scope = value
        return continuation
    }

    override fun invoke(p1: AnimationScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as SeekAnimationContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val scope = scope as AnimationScope
                val value = source.toFloat(position)
                val busscallback = AnimationStep(floatRef, source, scope, 0)
                // Set before calling animate so that a later resume lands in the completion
                // branch.
                label = 1
                // A suspended result is passed upward; any other result falls through to return
                // Unit at once.
                if (Animator.animate(0.0f, value, null, busscallback, this, 12) == suspended) return suspended
            }
            // Rethrows any failure the animation delivered on resume.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
