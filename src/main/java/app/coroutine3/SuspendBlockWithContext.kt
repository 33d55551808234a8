package app.coroutine3

import app.coroutines2.FunctionReference
import app.encoding.rethrowIfFailure
import continuations.ContextContinuation
import coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * This has the same three-step sequence as SuspendBlockContinuation, but it carries the given
 * context. Callers pick it when the context is not empty.
 */
class SuspendBlockWithContext(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: FunctionReference
) : ContextContinuation(completion, context) {
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? =
        when (label) {
            0 -> {
                // label is set first, so a resume arriving while block runs is treated as the
                // single resume.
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
