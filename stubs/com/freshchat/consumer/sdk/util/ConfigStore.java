// Stands in for Freshchat's ConfigStore (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.util;

import android.content.Context;

/** Asks the service for a fresh SDK configuration; without the service nothing is asked. */
public final class ConfigStore {
    private ConfigStore() {
    }

    public static void update(Context context, Object config, boolean force) {
    }
}
