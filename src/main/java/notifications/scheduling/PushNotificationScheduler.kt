package notifications.scheduling

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.PushSettingType
import config.VennConfig
import constants.AppConstants
import app.support.NotificationIntentFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.coroutine.state.UserPreferences
import app.di.ConfigManager
import preferences.VennSharedPreferences
import java.util.Calendar
import java.util.Date

class PushNotificationScheduler(
    val context: Context,
    val appConstants: AppConstants,
    val vennConfig: VennConfig,
    val vennSharedPreferences: VennSharedPreferences,
) {
    /**
     * Looked up once per scheduler instance.
     */
    val alarmManager: AlarmManager = context.getSystemService("alarm") as AlarmManager

    // Builds delay and PendingIntent pairs from the remotely configured notifications of one delivery condition;
    // request codes start at the given offset
    private fun buildIntentsList(condition: String, requestCodeOffset: Int): List<Pair<Int, PendingIntent>> {
        // A missing notification list yields no pairs, so the schedule and cancel loops below do
        // nothing.
        val automaticPushNotifications =
            (vennConfig as ConfigManager).getInfoConfig().automaticPushNotifications ?: return emptyList()

        return automaticPushNotifications
            .filter { it.pushDeliveryCondition == condition }
            .mapIndexed { index, automaticPushNotification ->
                val pushTitle = automaticPushNotification.pushTitle ?: context.getString(2131951684)
                val pushContent = automaticPushNotification.pushContent
                val channelId = appConstants.getNotificationChannelId()
                val deeplink = automaticPushNotification.deeplink

                val intent = NotificationIntentFactory.createIntent(context, pushTitle, pushContent, channelId, deeplink, null)

                // Scheduling and cancelling rebuild the same request codes and intents, so
                // PendingIntent matching makes cancel hit the alarm set earlier.
                Pair(
                    automaticPushNotification.pushDeliveryDelay,
                    PendingIntent.getBroadcast(context, index + requestCodeOffset, intent, 335544320),
                )
            }
    }

    /// Returns delay and PendingIntent pairs for evening reminder
    fun eveningReminderIntents(): List<Pair<Int, PendingIntent>> {
        return buildIntentsList("EveningReminder", 400)
    }

    /// Returns delay and PendingIntent pairs for morning reminder
    fun morningReminderIntents(): List<Pair<Int, PendingIntent>> {
        return buildIntentsList("MorningReminder", 500)
    }

    /// Returns delay and PendingIntent pairs for subscription expiry
    fun subscriptionExpiryIntents(): List<Pair<Int, PendingIntent>> {
        return buildIntentsList("SubscriptionExpiry", 600)
    }

    /// Returns delay and PendingIntent pairs for symptom tracking
    fun symptomTrackingIntents(): List<Pair<Int, PendingIntent>> {
        return buildIntentsList("SymptomTracking", 700)
    }

    fun scheduleEveningReminder() {
        val instance = Calendar.getInstance()
        val currentTime = Calendar.getInstance()

        // If it is already 7 pm, start with the next day
        if (currentTime.get(Calendar.HOUR_OF_DAY) >= 19) {
            // A start time already in the past would make setRepeating fire at once.
            instance.add(Calendar.DAY_OF_YEAR, 1)
        }

        // Fields 11, 12 and 13 are hour, minute and second: the alarm fires at 19:00:01, plus
        // each notification's delay in seconds, and repeats every 86400000 ms, which is 24 hours.
        instance.set(11, 19)
        instance.set(12, 0)
        instance.set(13, 1)

        for (pair in eveningReminderIntents()) {
            alarmManager.setRepeating(0, instance.timeInMillis + pair.first * 1000L, 86400000L, pair.second)
        }
    }

    fun scheduleMorningReminder() {
        val instance = Calendar.getInstance()
        val currentTime = Calendar.getInstance()

        // If it is already 7 am, start with the next day
        if (currentTime.get(Calendar.HOUR_OF_DAY) >= 7) {
            instance.add(Calendar.DAY_OF_YEAR, 1)
        }

        // The first alarm fires at 07:00:01, plus each notification's delay, and repeats every 24
        // hours.
        instance.set(11, 7)
        instance.set(12, 0)
        instance.set(13, 1)

        for (pair in morningReminderIntents()) {
            alarmManager.setRepeating(0, instance.timeInMillis + pair.first * 1000L, 86400000L, pair.second)
        }
    }

    fun scheduleSubscriptionExpiry() {
        val instance = Calendar.getInstance()
        val userPreferences = vennSharedPreferences as UserPreferences

        // A stored value of 0 is the epoch, so year 1970 fails the check below and nothing is
        // scheduled.
        val date = Date(userPreferences.preferences.getLong("subscriptionNextChargeDate", 0L))
        // Date.year counts from 1900
        if (date.year + 1900 > 2022) {
            instance.time = date

            val currentTime = Calendar.getInstance()

            /*
               If it is already the scheduled hour to send push notification,
               start with the next day
             */
            if (currentTime.get(Calendar.HOUR_OF_DAY) >= date.hours) {
                instance.add(Calendar.DAY_OF_YEAR, 1)
            }

            // Calendar.set with DATE does not go through add, so date.date - 7 below 1 rolls into
            // the previous month under lenient Calendar, e.g. day 3 becomes the 27th or 28th of
            // the prior month. It also overwrites the day added just above.
            instance.set(Calendar.DATE, date.date - 7) // Seven days before the next charge date
            instance.set(Calendar.HOUR_OF_DAY, date.hours)
            instance.set(Calendar.MINUTE, date.minutes)
            instance.set(Calendar.SECOND, 5)

            for (pendingIntent in subscriptionExpiryIntents()) {
                alarmManager.setRepeating(0, instance.timeInMillis + pendingIntent.first * 1000L, 86400000L, pendingIntent.second)
            }
        }
    }

    /// Symptom tracking reminders repeat daily, or every other day
    /// once a wellbeing score has been logged today
    fun scheduleSymptomTracking() {
        val instance = Calendar.getInstance()

        // DailyLogAlarmScheduler.schedule suspends to read daily logs, so it runs in a coroutine;
        // this method returns before the alarms are set.
        GlobalScope.launch {
            DailyLogAlarmScheduler(this@PushNotificationScheduler, 86400000L, instance).schedule()
        }
    }

    fun applyPushSettings(infoConfig: InfoConfig) {
        val userPreferences = vennSharedPreferences as UserPreferences

        // Until the user saves local settings, every type listed in the remote config is
        // scheduled; after that, only local choices count, and a disabled entry cancels the
        // matching pending intents.
        if (userPreferences.getLocalPushSettings().isEmpty()) {
            if (infoConfig.pushSettings.isNotEmpty()) {
                for (pushSettings in infoConfig.pushSettings) {
                    when (pushSettings.type) {
                        PushSettingType.MorningReminder -> scheduleMorningReminder()
                        PushSettingType.EveningReminder -> scheduleEveningReminder()
                        PushSettingType.SymptomTracking -> scheduleSymptomTracking()
                        PushSettingType.SubscriptionExpiry -> scheduleSubscriptionExpiry()
                        else -> {}
                    }
                }
            }
        } else {
            for (localPushSettings in userPreferences.getLocalPushSettings()) {
                when (localPushSettings.type) {
                    PushSettingType.MorningReminder ->
                        if (localPushSettings.isEnable) {
                            scheduleMorningReminder()
                        } else {
                            for (pair in morningReminderIntents()) {
                                // Cancelling the PendingIntent keeps it from delivering, so the
                                // alarm that still holds it never fires.
                                pair.second.cancel()
                            }
                        }
                    PushSettingType.EveningReminder ->
                        if (localPushSettings.isEnable) {
                            scheduleEveningReminder()
                        } else {
                            for (pair in eveningReminderIntents()) {
                                pair.second.cancel()
                            }
                        }
                    PushSettingType.SymptomTracking ->
                        if (localPushSettings.isEnable) {
                            scheduleSymptomTracking()
                        } else {
                            for (pair in symptomTrackingIntents()) {
                                pair.second.cancel()
                            }
                        }
                    PushSettingType.SubscriptionExpiry ->
                        if (localPushSettings.isEnable) {
                            scheduleSubscriptionExpiry()
                        } else {
                            for (pair in subscriptionExpiryIntents()) {
                                pair.second.cancel()
                            }
                        }
                    else -> {}
                }
            }
        }
    }
}
