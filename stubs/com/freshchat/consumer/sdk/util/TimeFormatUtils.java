// Stands in for Freshchat's TimeFormatUtils (the SDK is not served): only the members the SDK files here call.
package com.freshchat.consumer.sdk.util;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

public final class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    /** Today's times as a clock time, older ones as a date; with the time appended when asked. */
    public static String formatTime(Context context, long millis, boolean withTime) {
        if (DateUtils.isToday(millis)) {
            return DateFormat.getTimeFormat(context).format(millis);
        }
        String date = DateFormat.getDateFormat(context).format(millis);
        return withTime ? date + " " + DateFormat.getTimeFormat(context).format(millis) : date;
    }
}
