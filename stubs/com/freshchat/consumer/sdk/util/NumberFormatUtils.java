// Stands in for Freshchat's NumberFormatUtils (the SDK is not served): only the members the SDK files here call.
package com.freshchat.consumer.sdk.util;

import android.content.Context;

import java.text.NumberFormat;

public final class NumberFormatUtils {
    private NumberFormatUtils() {
    }

    public static String formatNumber(Context context, int number) {
        return NumberFormat.getIntegerInstance(TextDirectionUtils.getLocale(context)).format(number);
    }
}
