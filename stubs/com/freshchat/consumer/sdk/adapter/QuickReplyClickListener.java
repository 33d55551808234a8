// Stands in for Freshchat's QuickReplyClickListener (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.adapter;

import android.view.View;

/** Sends a quick reply's full label to the adapter's listener. */
class QuickReplyClickListener implements View.OnClickListener {
    private final QuickReplyAdapter adapter;
    private final String label;

    QuickReplyClickListener(QuickReplyAdapter adapter, String label) {
        this.adapter = adapter;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        QuickReplyAdapter.getListener(adapter).onQuickReplyClicked(label);
    }
}
