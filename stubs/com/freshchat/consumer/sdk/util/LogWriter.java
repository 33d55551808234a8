// Stands in for Freshchat's LogWriter (the SDK is not served): only the members the SDK files here call.
package com.freshchat.consumer.sdk.util;

import android.util.Log;

public final class LogWriter {
    private LogWriter() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
