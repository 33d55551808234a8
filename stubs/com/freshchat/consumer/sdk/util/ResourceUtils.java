// Stands in for Freshchat's ResourceUtils (the SDK is not served): only the members the SDK files here call.
package com.freshchat.consumer.sdk.util;

import android.content.Context;
import android.util.TypedValue;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** The resource an attribute of the context's theme points at, or 0. */
    public static int getResourceIdFromAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.resourceId : 0;
    }

    public static int getDimensionPixelSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
