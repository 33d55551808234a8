/*
 * Builds a log line from the worker's tag and a worker method name, with no detail after the
 * colon. Number 0 names dismissal, 1 cleared handling, and any other number onHandleIntent.
 */
package push.notification

import com.moengage.pushbase.internal.MoEPushWorker
import kotlin.jvm.functions.Function0

// messageId selects the log line of the calling site.
internal class WorkerMessage(
    private val worker: MoEPushWorker,
    private val messageId: Int
) : Function0<String> {
    override fun invoke(): String {
        return when (messageId) {
            0 -> "${worker.tag} dismissNotification() : "
            1 -> "${worker.tag} handleNotificationCleared() : "
            else -> "${worker.tag} onHandleIntent() : "
        }
    }
}
