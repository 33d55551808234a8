// Stands in for Freshchat's FaqItemClickListener (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.adapter;

import android.view.View;

/** Sends a bot FAQ row's click, with its fragment and the adapter's title, to the adapter's listener. */
class FaqItemClickListener implements View.OnClickListener {
    private final BotFaqAdapter adapter;
    private final com.freshchat.consumer.sdk.beans.fragment.StaticTemplateFragment fragment;

    FaqItemClickListener(BotFaqAdapter adapter, com.freshchat.consumer.sdk.beans.fragment.StaticTemplateFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        BotFaqAdapter.getListener(adapter).onItemClick(view, fragment, BotFaqAdapter.getTitle(adapter));
    }
}
