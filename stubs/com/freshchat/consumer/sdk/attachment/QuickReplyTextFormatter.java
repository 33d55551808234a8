// Stands in for Freshchat's QuickReplyTextFormatter (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.attachment;

import android.content.Context;

import com.freshchat.consumer.sdk.beans.fragment.QuickReplyButtonFragment;

/** The text a quick reply shows: its label, else its custom reply text. */
public class QuickReplyTextFormatter {
    private final Context context;
    private QuickReplyButtonFragment quickReply;

    public QuickReplyTextFormatter(Context context) {
        this.context = context;
    }

    public void setQuickReply(QuickReplyButtonFragment quickReply) {
        this.quickReply = quickReply;
    }

    public String getText() {
        if (quickReply == null) {
            return "";
        }
        String label = quickReply.getLabel();
        return label != null && !label.isEmpty() ? label : (quickReply.getCustomReplyText() == null ? "" : quickReply.getCustomReplyText());
    }
}
