package core.task

import app.ui.interop.TaskHelper

/**
 * Runs the [job]'s runnable and then invokes [onComplete] with the job.
 */
class JobRunnable(
    val job: TaskRecord,
    val onComplete: TaskHelper
) : Runnable {
    override fun run() {
        // If the runnable throws, onComplete is never invoked for this job.
        job.runnable.run()
        onComplete.invoke(job)
    }
}
