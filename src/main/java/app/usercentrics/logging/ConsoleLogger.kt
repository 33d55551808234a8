/*
 * Implements LogCallback by printing to standard output, filtered by the configured level.
 * onResult forwards its wrapped exception to error. The other callbacks check the level and hand
 * off to printLog, which adds the tag and level name and appends a formatted cause when present.
 */
package app.usercentrics.logging

import app.log.LogCallback
import diagnostics.ThrowableFormatter
import errors.DetailedException
import errors.MessageException
import loglevel.LogLevel

class ConsoleLogger(private val level: LogLevel) : LogCallback {

    override fun onResult(error: DetailedException) {
        val exception = error.exception
        this.error(exception.message, exception)
    }

    override fun onEvent(message: String, exception: MessageException?) {
        // Warnings need an ordinal of at least 2 and errors at least 1, so a higher ordinal
        // enables more output.
        if (level.ordinal >= 2) printLog(LogLevel.WARNING, message, exception)
    }

    override fun error(message: String, e: Throwable?) {
        if (level.ordinal >= 1) printLog(LogLevel.ERROR, message, e)
    }

    override fun onException(message: String, e: Exception?) {
        if (level == LogLevel.DEBUG) printLog(LogLevel.DEBUG, message, e)
    }

    companion object {
        /**
         * Example: ERROR, "Failed" and no throwable print [USERCENTRICS_UI][ERROR] Failed.
         */
        fun printLog(l: LogLevel, m: String, e: Throwable?) =
            println("[USERCENTRICS_UI][${l.name}] $m${if (e != null) " | cause: ${ThrowableFormatter.format(e)}" else ""}")
    }
}
