// Stand-in for the MoEngage SDK's job wrapper (not served): a tagged task that the instance's task
// handler runs.
package tasks

class BackgroundJob(
    val tag: String,
    val isSynchronous: Boolean,
    private val task: Runnable,
) : Runnable {
    override fun run() = task.run()
}
