// Stands in for Freshchat's BasketInfoBarLayout (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.service.message;

import android.content.Context;

import com.freshchat.consumer.sdk.beans.Message;

/** How a conversation's latest message shows in the channel list. */
public final class BasketInfoBarLayout {
    private BasketInfoBarLayout() {
    }

    public static CharSequence getMessagePreview(Context context, Message message) {
        return message == null || message.getText() == null ? "" : message.getText();
    }

    /** Messages of a bot flow step carry no time of their own. */
    public static boolean isTimestampHidden(Message message) {
        return message == null || message.getFlowStepId() != null;
    }
}
