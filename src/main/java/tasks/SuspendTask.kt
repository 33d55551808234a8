package tasks

import kotlin.coroutines.Continuation

/** A suspending piece of work. */
interface SuspendTask {
    suspend fun execute(): Any?

    companion object {
        /** Runs [task] with the caller's [continuation]; returns its result or COROUTINE_SUSPENDED. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun execute(task: SuspendTask, continuation: Continuation<*>): Any? =
            (SuspendTask::execute as (SuspendTask, Continuation<*>) -> Any?)(task, continuation)
    }
}
