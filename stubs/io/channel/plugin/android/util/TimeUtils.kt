// Stands in for Channel.io's TimeUtils: the clock the plugin reads, and a message's time written
// relative to now ("5 min. ago").
package io.channel.plugin.android.util

import android.content.Context
import android.text.format.DateUtils
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.model.api.TimeRange
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /** A time range as "09:00 - 18:00" (its minutes after midnight on the 24 hour clock). */
    @JvmStatic
    fun getTimeRangeString(timeRange: TimeRange): String {
        fun time(minutes: Int) = "%02d:%02d".format(minutes / 60, minutes % 60)
        return "${time(timeRange.from)} - ${time(timeRange.to)}"
    }

    /**
     * When the team is back: the day and time in the plugin's language, on the 12 or 24 hour clock
     * as asked ("Back on Mon 9:00 AM").
     */
    @JvmStatic
    fun formatOperationTime(context: Context, language: Language, is24HourFormat: Boolean, nextOperatingAt: Long): String {
        val pattern = if (is24HourFormat) "EEE HH:mm" else "EEE h:mm a"
        val time = SimpleDateFormat(pattern, Locale(language.toString())).format(Date(nextOperatingAt))
        return ResUtils.getString(context, "ch.response_status.next_operating_at").format(time)
    }

    /** An empty text for no time; Android's relative span (in the device's language) otherwise. */
    @JvmStatic
    fun formatRelativeDatetime(context: Context, timestamp: Long?, language: Language): String {
        if (timestamp == null) return ""
        return DateUtils.getRelativeTimeSpanString(
            timestamp, getCurrentTimestamp(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE,
        ).toString()
    }

    @JvmStatic
    fun getCurrentTimestamp(): Long = System.currentTimeMillis()
}
