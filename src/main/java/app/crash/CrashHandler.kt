package app.crash

import T9.ModelOptions
import Y5.logThrowable
import Yj.CommonHelpers
import Z5.isReportable
import r6.ReportType

class CrashHandler(
    val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        var cause: Throwable? = throwable
        var previous: Throwable? = null
        // Walk the causal chain until a cause repeats, and report the crash
        // as soon as one of the stack frames is reportable.
        while (cause != null && cause !== previous) {
            // Only the frames of the current cause are checked, but the outermost throwable is
            // what gets logged and reported, so the report keeps the whole chain.
            if (cause.stackTrace.any { it.isReportable() }) {
                logThrowable(throwable)
                CommonHelpers
                    .createCrashReport(throwable, ReportType.CrashReport)
                    .send()
                break
            }
            previous = cause
            cause = cause.cause
        }

        // Runs whether or not a report was sent, so the platform's default crash behaviour always
        // follows.
        defaultHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        var instance: CrashHandler? = null

        val scopeProvider = ModelOptions(29)
    }
}
