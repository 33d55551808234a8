// Stands in for Freshchat's SdkStore (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.store;

import android.content.Context;
import android.content.SharedPreferences;

/** Freshchat's stored SDK state; the service never enabled the SDK here. */
public final class SdkStore {
    private static SdkStore instance;

    private final SharedPreferences preferences;

    private SdkStore(Context context) {
        this.preferences = context.getSharedPreferences("freshchat_sdk_store", Context.MODE_PRIVATE);
    }

    public static synchronized SdkStore getInstance(Context context) {
        if (instance == null) {
            instance = new SdkStore(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isEnabled() {
        return preferences.getBoolean("enabled", false);
    }
}
