// Stand-in for the MoEngage SDK's remote log upload (not served): there is no log server here, so
// the flushed batches are taken off the queue and dropped.
package flush

import app.logging.LogDispatcher

class FlushTask(private val dispatcher: LogDispatcher, private val kind: Int) : Runnable {
    override fun run() {
        dispatcher.flushState.value = true
        try {
            while (dispatcher.logQueue.poll() != null) Unit
        } finally {
            dispatcher.flushState.value = false
        }
    }
}
