/*
 * Schedules and cancels alarms that post abandoned-basket reminders. There are two config sources:
 * a single message with its own delay, and a list of automatic notifications filtered to the
 * "abandonedBasket" condition, each with its own delay in seconds. The PendingIntents use fixed
 * request codes (100, and 200 plus the list index), so rebuilding the same intent matches an
 * earlier alarm for cancelling. A stored timestamp of the latest automatic alarm blocks
 * rescheduling while that alarm is still in the future.
 */
package notifications

import config.VennConfig
import constants.AppConstants
import app.support.NotificationIntentFactory
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import com.dorravex.android.R
import com.dorravex.android.notifications.ScheduledPushNotificationBroadcastReceiver
import preferences.VennSharedPreferences
import timber.log.Timber

class AbandonedBasketNotifier constructor(
    private val context: Context,
    private val appConstants: AppConstants,
    private val vennConfig: VennConfig,
    private val vennSharedPreferences: VennSharedPreferences,
) {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Cancelling works by rebuilding equal PendingIntents, so the request codes must match the
     * ones used when scheduling. The stored timestamp is cleared first so the next schedule call
     * goes ahead.
     */
    fun cancelNotifications() {
        vennSharedPreferences.setFinalAbandonedBasketNotificationScheduledAt(null)

        if (vennConfig.getInfoConfig().abandonedBasketPushNotification != null) {
            Timber.i("Cancelling abandoned cart push notification")
            alarmManager.cancel(createAbandonedBasketIntent())
        }

        if (vennConfig.getInfoConfig().automaticPushNotifications != null) {
            Timber.i("Cancelling all v2 abandoned cart push notifications")
            createAutomaticNotificationIntents().forEach {
                alarmManager.cancel(it.second)
            }
        }
    }

    fun scheduleNotifications() {
        val finalAbandonedBasketNotificationScheduledAt =
            vennSharedPreferences.getFinalAbandonedBasketNotificationScheduledAt()
        val currentTimestamp = System.currentTimeMillis()


        // For example, a stored value of now + 3,600,000 ms skips scheduling entirely; a null or
        // past value cancels the old alarms and schedules fresh ones.
        if (finalAbandonedBasketNotificationScheduledAt == null || finalAbandonedBasketNotificationScheduledAt <= currentTimestamp) {
            cancelNotifications()

            if (vennConfig.getInfoConfig().abandonedBasketPushNotification != null) {
                // The delay is in seconds and must be present whenever the message is, otherwise
                // this throws NullPointerException; 1800 gives an alarm 1,800,000 ms from now.
                val length = vennConfig.getInfoConfig().abandonedBasketPushNotificationTime!!

                Timber.i("Starting abandoned cart push notification timer")
                val pendingIntent = createAbandonedBasketIntent()

                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + length * 1000, pendingIntent)
            }


            if (vennConfig.getInfoConfig().automaticPushNotifications != null) {

                // Latest scheduled time, 0 when nothing was scheduled
                var abandonedBasketNotificationScheduledAt = 0L
                // With delays 3600 and 86400, both alarms are set and now + 86,400,000 is stored.
                // If no entry matches the filter, 0 is stored, which is already past, so the next
                // call schedules again.
                createAutomaticNotificationIntents().forEach {
                    val scheduledAt = System.currentTimeMillis() + it.first * 1000
                    alarmManager.set(AlarmManager.RTC_WAKEUP, scheduledAt, it.second)

                    if (scheduledAt > abandonedBasketNotificationScheduledAt) {
                        abandonedBasketNotificationScheduledAt = scheduledAt
                    }
                }

                vennSharedPreferences.setFinalAbandonedBasketNotificationScheduledAt(
                    abandonedBasketNotificationScheduledAt
                )
            }
        }
    }

    private fun createAbandonedBasketIntent(): PendingIntent {
        val notificationIntent = ScheduledPushNotificationBroadcastReceiver.DEFAULT_VALUE

        val intent = NotificationIntentFactory.createIntent(
            context,
            title = context.getString(R.string.default_abandoned_basket_notification_title),
            message = vennConfig.getInfoConfig().abandonedBasketPushNotification ?: "",
            channelId = appConstants.getNotificationChannelId(),
            deepLinkTarget = "deeplink://basket",
            eventName = "opened_abandoned_basket_push_notification",
        )

        // FLAG_CANCEL_CURRENT replaces any pending intent with the same request code, so repeated
        // scheduling keeps a single alarm.
        return PendingIntent.getBroadcast(
            context,
            100,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createAutomaticNotificationIntents(): List<Pair<Int, PendingIntent>> =
        vennConfig.getInfoConfig().automaticPushNotifications?.filter { it.pushDeliveryCondition == "abandonedBasket" }
            ?.mapIndexed { index, notification ->
                val notificationIntent = ScheduledPushNotificationBroadcastReceiver.DEFAULT_VALUE

                val intent = NotificationIntentFactory.createIntent(
                    context,
                    title = notification.pushTitle ?: context.getString(R.string.default_abandoned_basket_notification_title),
                    message = notification.pushContent,
                    channelId = appConstants.getNotificationChannelId(),
                    deepLinkTarget = "deeplink://basket",
                    eventName = "opened_abandoned_basket_push_notification",
                )

                // Request codes follow the position in the filtered list, so reordering the config
                // changes which code each message gets.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    index + 200,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // Pairs the delay in seconds with its intent; an absent config list gives an empty
                // result, so nothing is set or cancelled.
                notification.pushDeliveryDelay to pendingIntent
            } ?: emptyList()

}
