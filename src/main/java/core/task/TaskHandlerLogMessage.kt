package core.task

import app.events2.Repository

/**
 * Builds the log message prefix for the task handler's execute and submit calls,
 * selected by [variant].
 */
class TaskHandlerLogMessage(val handler: Repository, val variant: Int) : () -> Any {
    /**
     * Variants 0, 1 and 2 each have their own prefix; any other value selects submitRunnable().
     */
    override fun invoke(): Any = when (variant) {
        0 -> "Core_TaskHandlerImpl execute() : "
        1 -> "Core_TaskHandlerImpl executeRunnable() : "
        2 -> "Core_TaskHandlerImpl submit() : "
        else -> "Core_TaskHandlerImpl submitRunnable() : "
    }
}
