package app.dispatch3

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import x2.TaskHolder

/**
 * Runs [task] through [TaskRunner.execute] in a job launched from the [withTimeout] scope.
 * The awaiting coroutine is only ended by the timeout or by cancellation, which also
 * cancels the launched job.
 */
internal class DelayedAwaitLambda(
    private val delayMs: Long,
    private val taskRunner: TaskRunner,
    private val task: suspend TaskScope.() -> Any?,
    private val taskHolder: TaskHolder,
) {
    suspend operator fun invoke() {
        withTimeout(delayMs) {
            // The continuation is never resumed, so this always ends by timeout or outer
            // cancellation, even if the task finishes early.
            suspendCancellableCoroutine<Any?> { continuation ->
                val timeoutScope = this@withTimeout
                // Launched in the timeout scope so the timeout also cancels the task.
                val job = timeoutScope.launch {
                    taskRunner.execute(task, taskHolder)
                }
                continuation.invokeOnCancellation { job.cancel() }
            }
        }
    }
}
