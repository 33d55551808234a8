// Stand-in for the MoEngage SDK's remote log task (not served): queues one log line on its
// dispatcher and flushes the batch once 30 lines are pending.
package logtask

import app.logging.LogDispatcher
import debug.config.LogData

class LogTask(
    private val dispatcher: LogDispatcher,
    val level: Int,
    val message: String,
    val logData: List<LogData>,
    val throwable: Throwable?,
) : Runnable {
    override fun run() {
        synchronized(dispatcher.lock) {
            dispatcher.pendingLogs.add(this)
            dispatcher.pendingCount++
            if (dispatcher.pendingCount >= 30) dispatcher.flush()
        }
    }
}
