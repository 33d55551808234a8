// Stands in for Freshchat's LogUtils (the SDK is not served): only the members the SDK files here call.
package com.freshchat.consumer.sdk.util;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "FRESHCHAT";

    private LogUtils() {
    }

    public static void log(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Exception", throwable);
    }
}
