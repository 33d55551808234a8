package core.task

import app.events2.ConfigLoaded

/**
 * Builds the log message prefix for the async handler's execute() and submit() calls,
 * selected by [variant].
 */
class AsyncHandlerLogMessage(val handler: ConfigLoaded, val variant: Int) : () -> Any {
    /**
     * Only variant 0 selects execute(); every other value, including negatives, selects submit().
     */
    override fun invoke(): Any = when (variant) {
        0 -> "Core_AsyncHandler execute() : "
        else -> "Core_AsyncHandler submit() : "
    }
}
