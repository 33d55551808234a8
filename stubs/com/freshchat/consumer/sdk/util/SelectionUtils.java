// Stands in for Freshchat's SelectionUtils (the SDK is not served): only the members the SDK files here call.
package com.freshchat.consumer.sdk.util;

import com.freshchat.consumer.sdk.beans.CountryCode;

/** Clears the previous single selection before a new country code is marked selected. */
public final class SelectionUtils {
    private SelectionUtils() {
    }

    public static void prepareSelection() {
        CountryCode.clearSelection();
    }
}
