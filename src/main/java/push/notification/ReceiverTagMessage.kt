/*
 * Builds a log line that starts with the receiver's tag and ends with one string value. That value
 * is a notification tag for numbers 0 and 1, and an action name otherwise.
 */
package push.notification

import com.moengage.pushbase.internal.MoEPushReceiver
import kotlin.jvm.functions.Function0

// messageId selects the log line of the calling site.
internal class ReceiverTagMessage(
    private val receiver: MoEPushReceiver,
    private val value: String,
    private val messageId: Int
) : Function0<String> {
    override fun invoke(): String {
        // Any number other than 0 or 1 yields the onReceive action line.
        return when (messageId) {
            0 -> "${receiver.tag} handleNotificationDismiss() : Will try to dismiss notification, Notification Tag: $value"
            1 -> "${receiver.tag} handleNotificationDismiss() : Notification dismissed for Tag: $value"
            else -> "${receiver.tag} onReceive() : Action: $value"
        }
    }
}
