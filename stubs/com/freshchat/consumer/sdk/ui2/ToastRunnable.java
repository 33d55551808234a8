// Stands in for Freshchat's ToastRunnable (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.ui2;

import android.content.Context;
import android.widget.Toast;

/** Shows a short toast with the message. */
final class ToastRunnable implements Runnable {
    private final Context context;
    private final String message;

    ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
