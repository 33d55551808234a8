package app.support

import android.content.Context
import android.content.Intent
import com.dorravex.android.notifications.ScheduledPushNotificationBroadcastReceiver

/**
 * Builds the broadcast that [ScheduledPushNotificationBroadcastReceiver] turns into a notification
 * when a scheduled alarm fires; the extras are the ones the receiver reads.
 */
object NotificationIntentFactory {
    fun createIntent(
        context: Context,
        title: String,
        message: String?,
        channelId: String,
        deepLinkTarget: String?,
        eventName: String?,
    ): Intent = Intent(context, ScheduledPushNotificationBroadcastReceiver::class.java)
        .putExtra("NOTIFICATION_TITLE_EXTRA", title)
        .putExtra("NOTIFICATION_MESSAGE_EXTRA", message)
        .putExtra("NOTIFICATION_CHANNEL_ID_EXTRA", channelId)
        .putExtra("NOTIFICATION_DEEPLINK", deepLinkTarget)
        .putExtra("NOTIFICATION_ON_OPEN_ANALYTICS_EVENT", eventName)
}
