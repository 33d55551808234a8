package app.startup

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import app.support.NotificationIntentFactory
import com.dorravex.model.config.AutomaticPushNotification
import constants.AppConstants

/**
 * Schedules the automatic push notifications that the config sends to new users (delivery
 * condition "newUser"), once, on the app's first successful start: each one fires after its
 * delay in seconds.
 */
class FirstStartupServiceLazy(
    private val context: Context,
    private val appConstants: AppConstants,
) {
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun scheduleNewUserNotifications(notifications: List<AutomaticPushNotification>) {
        notifications.filter { it.pushDeliveryCondition == "newUser" }.forEachIndexed { index, notification ->
            val intent = NotificationIntentFactory.createIntent(
                context,
                title = notification.pushTitle ?: context.getString(2131951684),
                message = notification.pushContent,
                channelId = appConstants.getNotificationChannelId(),
                deepLinkTarget = notification.deeplink,
                eventName = "opened_automatic_push_notification",
            )
            // Request codes from 300 keep clear of the abandoned-basket (200) and reminder (400+) alarms.
            val pendingIntent = PendingIntent.getBroadcast(
                context, index + 300, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + notification.pushDeliveryDelay * 1000L, pendingIntent)
        }
    }
}
