package app.coroutine3

import app.coroutines2.FunctionReference
import app.encoding.rethrowIfFailure
import continuations.ContinuationImpl
import coroutines.Continuation

/**
 * Runs block once, then accepts a single resume. label goes 0, 1, 2, and any later call fails.
 */
class SuspendBlockContinuation(
    completion: Continuation<Any?>,
    private val block: FunctionReference
) : ContinuationImpl(completion) {
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? =
        when (label) {
            0 -> {
                // label advances before block runs, so a resume that arrives during the call takes
                // the second branch.
                label = 1
                result.rethrowIfFailure() // Rethrow exception if trying to start with exception
                (block as Function1<Any?, Any?>).invoke(this) // Invoke block
            }
            1 -> {
                label = 2
                result.rethrowIfFailure() // Rethrow exception if trying to resume with exception, otherwise return result
                result
            }
            else -> error("This coroutine had already completed") // Already complete -- error
        }
}
