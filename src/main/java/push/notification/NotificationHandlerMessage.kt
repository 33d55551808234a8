/*
 * Holds the log text for NotificationHandler, one fixed string per message number, returned when
 * invoke() runs. Numbers 0 to 6 concern building and handling a notification, 7 the
 * multiple-notification setting, 8 to 12 clear, receive and click handling, 13 to 17
 * post-processing and inbox-only campaigns, and 18 server-driven config.
 */
package push.notification

import kotlin.jvm.functions.Function0

// messageId selects the log line of the calling site.
internal class NotificationHandlerMessage(
    private val handler: NotificationHandler,
    private val messageId: Int
) : Function0<String> {
    /**
     * Numbers 0, 5, 12, 13 and the default give only the method name followed by " : ", so those
     * lines carry no detail text of their own.
     */
    override fun invoke(): String {
        // Any number above 18 or below 0 returns the removeExistingNotificationFromDrawerIfAny
        // line, and renumbering a case changes which method a caller's log names.
        return when (messageId) {
            0 -> "PushBase_8.3.0_NotificationHandler buildNotification() : "
            1 -> "PushBase_8.3.0_NotificationHandler getNotificationIntent() : Fetching notification intent."
            // Numbers 2 and 17 both cover inbox-only campaigns, one from handleNotification and
            // one from processInboxOnlyCampaign.
            2 -> "PushBase_8.3.0_NotificationHandler handleNotification() : Campaign should only be saved in inbox, will save and return."
            3 -> "PushBase_8.3.0_NotificationHandler handleNotification() : Build image notification."
            4 -> "PushBase_8.3.0_NotificationHandler handleNotification() : re-posting not required."
            5 -> "PushBase_8.3.0_NotificationHandler handleNotification() : "
            6 -> "PushBase_8.3.0_NotificationHandler handleNotification() : Will process notification payload."
            7 -> "PushBase_8.3.0_NotificationHandler handleShowMultipleNotification() : showMultipleNotification is disabled, cancelling notification update."
            8 -> "PushBase_8.3.0_NotificationHandler notifyNotificationCleared() : Notifying notification Clear/dismiss"
            9 -> "PushBase_8.3.0_NotificationHandler notifyNotificationReceived() : Notifying notification received if required."
            10 -> "PushBase_8.3.0_NotificationHandler onNotificationClick() : Will process notification click."
            11 -> "PushBase_8.3.0_NotificationHandler onNotificationClick() : SDK processing notification click"
            12 -> "PushBase_8.3.0_NotificationHandler onNotificationClick() : "
            13 -> "PushBase_8.3.0_NotificationHandler postNotificationProcessing() : "
            14 -> "PushBase_8.3.0_NotificationHandler postNotificationProcessing() : Will add campaign to inbox if needed"
            15 -> "PushBase_8.3.0_NotificationHandler postNotificationProcessing() : Passing onPostNotificationReceived() callback"
            16 -> "PushBase_8.3.0_NotificationHandler postNotificationProcessing() : completed postNotificationProcessing()"
            17 -> "PushBase_8.3.0_NotificationHandler processInboxOnlyCampaign() : Campaign need not be shown in notification drawer. Will be saved in inbox."
            18 -> "PushBase_8.3.0_NotificationHandler processServerDrivenConfig() : Processing server driven config"
            else -> "PushBase_8.3.0_NotificationHandler removeExistingNotificationFromDrawerIfAny() : "
        }
    }
}
