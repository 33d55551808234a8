/*
 * Combines a SupervisorJob with Dispatchers.Main.immediate and an exception handler, so a child
 * that fails leaves its siblings and the scope running.
 */
package io.channel.plugin.android.base.presenter

import com.dordavel.channel.plugin.android.util.ChannelLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus

/** Main-thread scope for presenters; uncaught failures are logged. */
class PresenterScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) +
    CoroutineExceptionHandler({ _, exception ->
        ChannelLog.e(exception.message)
        /**
         * After the message, which may be null, the full stack trace is logged separately at info
         * level.
         */
        ChannelLog.i(exception.stackTraceToString())
    })
