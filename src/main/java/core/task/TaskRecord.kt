package core.task

/**
 * A tagged job wrapping a [Runnable].
 *
 * @property tag Tag identifying the job.
 * @property runnable The task to be executed
 */
class TaskRecord(
    val tag: String,
    val flag: Boolean,
    val runnable: Runnable
)
