// Stands in for Freshchat's FreshchatImageLoader (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk;

import android.widget.ImageView;

/** Loads an image into a view; the host app may set one (ImageLoaderUtils). */
public interface FreshchatImageLoader {
    void load(FreshchatImageLoaderRequest request, ImageView imageView);

    void loadInto(FreshchatImageLoaderRequest request, ImageView imageView, FreshchatCallback callback);
}
