// Stands in for Freshchat's SessionUtils (the SDK is not served): only the members the SDK files here call.
package com.freshchat.consumer.sdk.util;

import android.content.Context;

/** Freshchat records these user actions for its analytics; here they are not recorded. */
public final class SessionUtils {
    private SessionUtils() {
    }

    public static void onTimePicked(Context context) {
    }

    public static void recordAgentProfileClick(Context context, String alias, String firstName, String lastName, String email) {
    }
}
