/*
 * Prints SDK log lines to standard output, filtering each call by the ordinal of the configured
 * level. Errors need an ordinal of at least 1 and warnings at least 2, while debug output appears
 * only when the level is exactly DEBUG.
 */
package app.log

import errors.DetailedException
import errors.MessageException
import diagnostics.ThrowableFormatter
import io.sentry.hints.i_2
import loglevel.LogLevel

class ConsoleLogger(
    private val level: LogLevel,
    writer: i_2,
) : LogCallback {
    private fun print(level: LogLevel, message: String, e: Throwable?) {
        // For example, level ERROR, message "x" and a cause gives "[USERCENTRICS][ERROR] x |
        // cause: " plus the formatted throwable; without a cause the suffix is empty.
        val printedMessages = "[USERCENTRICS][${level.name}] $message${e?.let { " | cause: ${ThrowableFormatter.format(it)}" }.orEmpty()}"
        println(printedMessages)
    }

    override fun error(message: String, e: Throwable?) {
        if (level.ordinal >= 1) print(LogLevel.ERROR, message, e)
    }

    /**
     * Unwraps the wrapped exception and reports it through error, so the same level gate applies.
     */
    override fun onResult(error: DetailedException) {
        val cause = error.exception
        error(cause.message, cause)
    }

    override fun onEvent(message: String, cause: MessageException?) {
        if (level.ordinal >= 2) print(LogLevel.WARNING, message, cause)
    }

    override fun onException(message: String, e: Exception?) {
        if (level == LogLevel.DEBUG) {
            print(LogLevel.DEBUG, message, e)
        }
    }

    companion object
}
