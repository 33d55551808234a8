package app.push2

import com.moengage.pushbase.push.PushMessageListener

/**
 * Builds the log messages for the callback events of [PushMessageListener].
 *
 * @property [listener] the [PushMessageListener] where the callback occurred
 * @property [index] selects which callback the message is for
 *
 * @see PushMessageListener
 */
internal class PushListenerLogMessage(
    val listener: PushMessageListener,
    val index: Int,
) : () -> String {

    override fun invoke(): String {
        // Indexes 0 to 5 each pick a named callback. Any other value, including negatives, gives
        // the post-notification message. Entries 0, 1, 2 and 4 stop at ": " with no further text.
        return when (index) {
            0 -> {
                "PushBase_8.3.0_PushMessageListener " +
                    "getIntentFlags() : "
            }

            1 -> {
                "PushBase_8.3.0_PushMessageListener " +
                    "isNotificationRequired() : "
            }

            2 -> {
                "PushBase_8.3.0_PushMessageListener " +
                    "onCreateNotification() : "
            }

            3 -> {
                "PushBase_8.3.0_PushMessageListener " +
                    "onNotificationCleared() : Callback for notification cleared."
            }

            4 -> {
                "PushBase_8.3.0_PushMessageListener " +
                    "onNotificationClick() : "
            }

            5 -> {
                "PushBase_8.3.0_PushMessageListener " +
                    "onNotificationReceived() : Callback for notification received."
            }

            else -> {
                "PushBase_8.3.0_PushMessageListener " +
                    "onPostNotificationReceived() : Callback after notification shown"
            }
        }
    }
}
