/*
 * Reports an uncaught exception when any throwable in its cause chain has a stack frame that
 * InstrumentUtility.isFromFbOrMeta accepts, and then hands the exception to the wrapped handler if
 * one was given. The walk saves at most one report per crash.
 */
package app.crash

import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility

class CrashHandler(
    val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    /**
     * The outermost throwable is analyzed and saved, even when the matching frame sits in a deeper
     * cause.
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        var cause: Throwable? = throwable
        var previous: Throwable? = null
        // Walk the causal chain until a cause repeats, and report the crash
        // as soon as one of the stack frames is reportable.
        while (cause != null && cause !== previous) {
            if (cause.stackTrace.any { InstrumentUtility.isFromFbOrMeta(it) }) {
                ExceptionAnalyzer.execute(throwable)
                InstrumentData.Builder
                    .build(throwable, InstrumentData.Type.CrashReport)
                    .save()
                break
            }
            previous = cause
            cause = cause.cause
        }

        // This runs after the save, so the report is stored before control passes on.
        defaultHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        var instance: CrashHandler? = null

        /**
         * Orders InstrumentData by its own compareTo.
         */
        val scopeProvider = Comparator<InstrumentData> { first, second -> first.compareTo(second) }
    }
}
