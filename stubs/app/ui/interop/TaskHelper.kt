// Stand-in for the MoEngage SDK's task-completion callback (not served).
package app.ui.interop

import core.task.TaskRecord

fun interface TaskHelper {
    fun invoke(job: TaskRecord)
}
