// Stands in for Freshchat's ButtonColors (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.ui2;

import android.content.Context;

/** Work that needs a live context (ViewUtils.runIfContextAlive runs it on the main thread). */
public interface ButtonColors {
    void run(Context context);
}
