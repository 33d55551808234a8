package app.coroutine3

import app.encoding.rethrowIfFailure
import continuations.ContinuationImpl
import coroutines.Continuation

/**
 * Used when completion's context is EmptyCoroutineContext. It calls function once with receiver
 * and itself, then passes one resumed result through.
 */
class SuspendReceiverContinuation(
    completion: Continuation<Any?>,
    private val receiver: Continuation<Any?>,
    private val function: Function2<Any?, Any?, Any?>,
) : ContinuationImpl(completion) {
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? =
        when (label) {
            0 -> {
                // label advances before function runs, so a resume during that call takes the
                // second branch.
                label = 1
                result.rethrowIfFailure() // Rethrow exception on start with exception
                function(receiver, this) // Invoke suspend lambda with receiver and this (which is completion)
            }
            1 -> {
                label = 2
                result.rethrowIfFailure() // Rethrow exception on resume with exception, return with continuation result otherwise
                result
            }
            else -> error("This coroutine had already completed") // already completed
        }
}
