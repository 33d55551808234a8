// Stands in for Freshchat's DimenUtils (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.util;

import android.content.Context;

import com.freshchat.consumer.sdk.FreshchatImageLoader;

public final class DimenUtils {
    private DimenUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The same image loader as ImageLoaderUtils gives. */
    public static FreshchatImageLoader getImageLoader() {
        return ImageLoaderUtils.getImageLoader();
    }
}
