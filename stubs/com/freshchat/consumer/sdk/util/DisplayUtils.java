// Stands in for Freshchat's DisplayUtils (the SDK is not served): only the members the SDK files here call.
package com.freshchat.consumer.sdk.util;

import android.content.Context;
import android.view.View;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
