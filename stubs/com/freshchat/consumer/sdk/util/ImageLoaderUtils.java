// Stands in for Freshchat's ImageLoaderUtils (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.util;

import com.freshchat.consumer.sdk.FreshchatImageLoader;

/** The image loader the host app set, if any. */
public final class ImageLoaderUtils {
    private static FreshchatImageLoader imageLoader;

    private ImageLoaderUtils() {
    }

    public static FreshchatImageLoader getImageLoader() {
        return imageLoader;
    }
}
