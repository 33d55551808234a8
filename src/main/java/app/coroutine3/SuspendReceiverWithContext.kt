package app.coroutine3

import app.encoding.rethrowIfFailure
import continuations.ContextContinuation
import coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Unlike SuspendReceiverContinuation, function comes before receiver here. Callers must keep the
 * argument order straight. It carries completion's non-empty context.
 */
class SuspendReceiverWithContext(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val function: Function2<Any?, Any?, Any?>,
    private val receiver: Continuation<Any?>,
) : ContextContinuation(completion, context) {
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
