package app.logging

import V9.BitmapPoolImpl
import debug.config.LogData
import app.signin.util.GenericWrapper
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet
import kotlin.jvm.functions.Function0

class SdkLogger(val tag: String, logAdapters: Set<LogListener>) {
    /**
     * Synchronized and insertion ordered; callers iterating must hold its lock, as logMessage
     * does.
     */
    val adapters: MutableSet<LogListener> = Collections.synchronizedSet(LinkedHashSet())

    init { adapters.addAll(logAdapters) }
    companion object {

        fun logMessage(
            logger: SdkLogger,
            level: Int = 5,
            throwable: Throwable? = null,
            logData: Function0<Any> = LogMessageProvider.DEFAULT_LOG_DATA,
            message: Function0<Any>
        ) {
            // Any failure from an adapter or a provider of the wrong type is swallowed, so logging
            // never throws to the caller.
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

        fun logException(e: Exception, message: Function0<Any>) {
            BitmapPoolImpl.log(1, e, null, message, 4)
        }

        fun logDebug(message: Function0<Any>) {
            BitmapPoolImpl.log(0, null, null, message, 7)
        }

        val DEFAULT_LOGGER =
            GenericWrapper(0, 29)
                .apply {
                    try {
                        (adapters as HashSet<LogListener>).add(DefaultLogAdapter())
                    } catch (_: Throwable) {
                    }
                }
    }
}
