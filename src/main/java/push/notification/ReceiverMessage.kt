/*
 * Builds a log line that starts with the receiver's tag, read when invoke() runs, and names the
 * receiver method at the call site.
 */
package push.notification

import com.moengage.pushbase.internal.MoEPushReceiver
import kotlin.jvm.functions.Function0

// messageId selects the log line of the calling site.
internal class ReceiverMessage(
    private val receiver: MoEPushReceiver,
    private val messageId: Int
) : Function0<String> {
    override fun invoke(): String {
        // Number 1 and every number past 2 give the same onReceive() line.
        return when (messageId) {
            0 -> "${receiver.tag} handleNotification() : "
            1 -> "${receiver.tag} onReceive() : "
            2 -> "${receiver.tag} onReceive() : Not a valid action type."
            else -> "${receiver.tag} onReceive() : "
        }
    }
}
