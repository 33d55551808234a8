/*
 * Runs suspend tasks in a fresh TaskScope and passes each result to a TaskHolder's one-shot
 * callbacks. launchAsync returns the holder at once while execute runs later on the async
 * dispatcher. launchMain runs plain blocks on the main dispatcher.
 */
package app.dispatch3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import x2.TaskHolder

class TaskRunner(
    mainDispatcher: CoroutineDispatcher,
    asyncDispatcher: CoroutineDispatcher,
) {
    /**
     * With parallelism limited to 1, work sent through each view runs one block at a time.
     */
    private val mainDispatcher = mainDispatcher.limitedParallelism(1)
    private val asyncDispatcher = asyncDispatcher.limitedParallelism(1)

    suspend fun execute(
        task: suspend TaskScope.() -> Any?,
        callback: TaskHolder,
    ) {
        val scope = TaskScope()
        val result = runCatching { scope.task() }
        val caught = result.exceptionOrNull()
        // An AssertionError is rethrown rather than stored; every other Throwable becomes a failed
        // Result.
        if (caught is AssertionError) throw caught
        callback.run {
            // The result is stored even when neither callback is set yet.
            this.result = result
            // Each callback is delivered at most once and cleared before it runs.
            val failure = this.onFailure
            if (failure != null) {
                this.onFailure = null
                result.onFailure(failure)
            }
            val value = this.onSuccess
            if (value != null) {
                this.onSuccess = null
                result.onSuccess(value)
            }
        }
    }

    fun launchAsync(task: suspend TaskScope.() -> Any?): TaskHolder {
        val holder = TaskHolder()
        // Each call makes a new unparented scope, and the Job is not kept.
        CoroutineScope(asyncDispatcher).launch {
            execute(task, holder)
        }
        return holder
    }

    /** Runs [task] off the main thread; the holder takes its success and failure callbacks. */
    fun dispatch(task: suspend TaskScope.() -> Any?): TaskHolder = launchAsync(task)

    fun launchMain(task: () -> Unit) {
        CoroutineScope(mainDispatcher).launch {
            task()
        }
    }
}
