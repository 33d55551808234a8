package tasks2

// Library runnables merged into one class (Google transport-runtime's event scheduling, Retrofit's
// callback hand-offs, emoji2's font loader, WorkManager's delayed work tracker, Facebook login's
// result handling): library code, kept in ScheduledTaskLibraryCopies.kt (out of the build).
// Nothing in the app builds this class.
class ScheduledTask(
    val owner: Any?,
    val payload: Any?,
    val argument: Any?,
    val taskType: Int,
) : Runnable {

    override fun run() {
        throw IllegalArgumentException("task type $taskType")
    }
}
