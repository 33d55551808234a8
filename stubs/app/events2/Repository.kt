// Stand-in for the MoEngage SDK's task handler of an SDK instance (not served): runs the tasks it
// is given, in order, on one background thread.
package app.events2

import app.logging.SdkLogger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class Repository(private val logger: SdkLogger) {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun execute(task: Runnable) {
        try {
            executor.execute(task)
        } catch (t: Throwable) {
            logger.log(1, t) { "Core_TaskHandlerImpl execute() : " }
        }
    }

    /** Runs a tagged job's runnable, as with execute. */
    fun execute(job: core.task.TaskRecord) = execute(job.runnable)

    /** Queues a job; jobs run in the order given, as with execute. */
    fun submit(job: Runnable) = execute(job)

    /** Queues [task], as with execute. */
    fun post(task: Runnable) = execute(task)

    /** Runs [task] at once on the calling thread; a failure is logged. */
    fun postNow(task: Runnable) {
        try {
            task.run()
        } catch (t: Throwable) {
            logger.log(1, t) { "Core_TaskHandlerImpl postNow() : " }
        }
    }

    /** The debugger's name for [execute]. */
    fun submitRunnable(task: Runnable) = execute(task)
}
