/*
 * Shows a notification when a scheduled broadcast arrives, using the text, channel, id, deeplink
 * and analytics event read from the intent's extras.
 */
package com.dorravex.android.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.support.showPushNotification
import timber.log.Timber

class ScheduledPushNotificationBroadcastReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    Timber.i("Starting ScheduledPushNotificationBroadcastReceiver...")
    val title = intent.getStringExtra("NOTIFICATION_TITLE_EXTRA")
    val message = intent.getStringExtra("NOTIFICATION_MESSAGE_EXTRA")
    val channelId = intent.getStringExtra("NOTIFICATION_CHANNEL_ID_EXTRA")
    val notificationId = intent.getIntExtra("NOTIFICATION_ID_EXTRA", -1)
    val onOpenAnalytics = intent.getStringExtra("NOTIFICATION_ON_OPEN_ANALYTICS_EVENT")
    val deeplink = intent.getStringExtra("NOTIFICATION_DEEPLINK")

    // Nothing is shown unless the title, message and channel are all present. A missing id arrives
    // as -1, and the deeplink and analytics event may be null.
    if (title != null && message != null && channelId != null) {
      showPushNotification(
        context,
        channelId,
        title,
        message,
        notificationId,
        deeplink,
        onOpenAnalytics,
      )
    }
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
