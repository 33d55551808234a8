/*
 * Sends log calls out to a set of LogListener adapters. Every log and print overload wraps its
 * message and optional log data as Function0 values and ends in logMessage. logMessage asks each
 * adapter isLoggable and only then evaluates the suppliers and calls log. The companion's print
 * forms go through DEFAULT_LOGGER, while each SdkLogger instance has its own adapters.
 */
package app.logging

import debug.config.LogData
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet
import kotlin.jvm.functions.Function0

class SdkLogger(val tag: String, logAdapters: Set<LogListener>) {
    /**
     * The set is insertion-ordered, so adapters run in the order they were added. logMessage locks
     * it while iterating, so an add from another thread waits for the pass to finish.
     */
    val adapters: MutableSet<LogListener> = Collections.synchronizedSet(LinkedHashSet())

    init { adapters.addAll(logAdapters) }

    fun log(level: Int = 5, throwable: Throwable? = null, logData: Function0<Any>? = null, message: () -> Any?) {
        // A null message result becomes an empty string, so the String cast in logMessage never
        // sees null.
        logMessage(this, level, throwable, logData ?: LogMessageProvider.DEFAULT_LOG_DATA, object : Function0<Any> {
            override fun invoke(): Any = message() ?: ""
        })
    }

    /**
     * Kotlin function types and Function0 erase to the same JVM type, so the JvmName keeps this
     * overload from clashing with the lambda form.
     */
    @JvmName("logFunction")
    fun log(level: Int = 5, throwable: Throwable? = null, logData: Function0<Any>? = null, message: Function0<Any?>) =
        log(level, throwable, logData) { message.invoke() }

    /** A call that hands its log data as a lambda. */
    @JvmName("logWithData")
    fun log(level: Int, throwable: Throwable?, logData: () -> Any, message: () -> Any?) =
        log(level, throwable, object : Function0<Any> { override fun invoke(): Any = logData() }, message)

    /** The instance form of the companion's print, as some callers write it. */
    fun print(level: Int = 5, throwable: Throwable? = null, logData: Function0<Any>? = null, message: () -> Any?) =
        log(level, throwable, logData, message)

    companion object {
        /** The default-argument form the decompiled callers use: logger first, the mask last. */
        @Suppress("UNUSED_PARAMETER")
        fun print(logger: SdkLogger, level: Int, throwable: Throwable?, logData: Function0<Any>?, message: () -> Any?, mask: Int) =
            logger.log(level, throwable, logData, message)


        fun logMessage(
            logger: SdkLogger,
            level: Int = 5,
            throwable: Throwable? = null,
            logData: Function0<Any> = LogMessageProvider.DEFAULT_LOG_DATA,
            message: Function0<Any>
        ) {
            // The message and data suppliers run again for every adapter that accepts the level,
            // and not at all if none does. Any error, including a failed String or List cast, is
            // dropped.
            try {
                synchronized(logger.adapters) {
                    logger.adapters.forEach { adapter ->
                        if (adapter.isLoggable(level)) {
                            adapter.log(
                                level,
                                logger.tag,
                                message.invoke() as String,
                                logData.invoke() as @JvmSuppressWildcards List<LogData>,
                                throwable
                            )
                        }
                    }
                }
            } catch (_: Throwable) {
            }
        }

        // Level 1 is the level that LogUtils.printLog writes as an error.
        fun logException(e: Exception, message: Function0<Any>) {
            print(1, e, message = message)
        }

        fun logDebug(message: Function0<Any>) {
            print(0, message = message)
        }

        /** Logs through [DEFAULT_LOGGER], for code that has no SDK instance. */
        fun print(level: Int = 5, throwable: Throwable? = null, logData: Function0<Any>? = null, message: () -> Any?) {
            DEFAULT_LOGGER.log(level, throwable, logData, message)
        }

        // The JvmName avoids the same JVM signature clash as the instance's logFunction overload.
        @JvmName("printFunction")
        fun print(level: Int = 5, throwable: Throwable? = null, logData: Function0<Any>? = null, message: Function0<Any?>) =
            DEFAULT_LOGGER.log(level, throwable, logData, message)

        // Starts with only DefaultLogAdapter; RemoteLogManager may later add a Context-based
        // ConfigurableLogAdapter.
        val DEFAULT_LOGGER =
            SdkLogger("", emptySet())
                .apply {
                    try {
                        adapters.add(DefaultLogAdapter())
                    } catch (_: Throwable) {
                    }
                }
    }
}
