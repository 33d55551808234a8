package notifications.scheduling

import com.dorravex.model.config.DailyLog
import app.coroutine.state.UserPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DailyLogAlarmScheduler(
    private val scheduler: PushNotificationScheduler,
    private var interval: Long,
    private val calendar: Calendar,
) {

    /**
     * The interval doubles at most once per call because the loop breaks on the first matching
     * log.
     */
    suspend fun schedule() {
        val dailyLogs: List<DailyLog> =
            (scheduler.vennSharedPreferences as UserPreferences).getDailyLogs()
        val date = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date())

        // Once a wellbeing score has been logged today, the reminder repeats every other day
        for (dailyLog in dailyLogs) {
            if (dailyLog.date == date && dailyLog.wellbeingScore != 0) {
                interval *= 2
                break
            }
        }

        // Calendar field 11 is HOUR_OF_DAY; at noon or later the first alarm moves to the next day
        // so it is not set in the past.
        val currentHour = Calendar.getInstance().get(11)
        if (currentHour >= 12) {
            calendar.add(6, 1)
        }
        // Fields 11, 12 and 13 are hour, minute and second, so the first alarm fires at 12:00:05.
        calendar.set(11, 12)
        calendar.set(12, 0)
        calendar.set(13, 5)

        for (pair in scheduler.symptomTrackingIntents()) {
            // Type 0 is RTC_WAKEUP, so the alarm wakes the device at wall-clock time; each
            // notification fires its configured delay (in seconds) after the first alarm's time.
            scheduler.alarmManager.setRepeating(0, calendar.timeInMillis + pair.first * 1000L, interval, pair.second)
        }
    }
}
