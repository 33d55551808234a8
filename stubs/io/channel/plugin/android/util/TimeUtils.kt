// Stands in for Channel.io's TimeUtils: the clock the plugin reads, and a message's time written
// relative to now ("5 min. ago").
package io.channel.plugin.android.util

import android.content.Context
import android.text.format.DateUtils
import com.dordavel.channel.plugin.android.open.option.Language

object TimeUtils {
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
