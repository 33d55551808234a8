// Stands in for Freshchat's DropdownSingleSelectClickListener (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.adapter;

import android.view.View;

import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.beans.fragment.QuickReplyButtonFragment;

/** A single-select dropdown row: picking it sends that quick reply at once. */
class DropdownSingleSelectClickListener implements View.OnClickListener {
    private final DropdownAdapter adapter;
    private final MessageFragment fragment;

    DropdownSingleSelectClickListener(DropdownAdapter adapter, MessageFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DropdownAdapter.getListener(adapter).onQuickReplySelected((QuickReplyButtonFragment) fragment, DropdownAdapter.getListId(adapter));
    }
}
