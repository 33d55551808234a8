// Stands in for Freshchat's ButtonColorsRunnable (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.ui2;

import android.content.Context;

/** Runs a ButtonColors with its context. */
final class ButtonColorsRunnable implements Runnable {
    private final Context context;
    private final ButtonColors colors;

    ButtonColorsRunnable(Context context, ButtonColors colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public void run() {
        colors.run(context);
    }
}
