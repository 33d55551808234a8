// Stands in for Freshchat's TextDirectionUtils (the SDK is not served): only the members the SDK files here call.
package com.freshchat.consumer.sdk.util;

import android.content.Context;
import android.view.View;

import java.util.Locale;

public final class TextDirectionUtils {
    private TextDirectionUtils() {
    }

    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static int getTextDirection() {
        return View.TEXT_DIRECTION_LOCALE;
    }
}
