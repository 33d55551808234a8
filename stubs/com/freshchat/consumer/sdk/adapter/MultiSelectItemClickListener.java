// Stands in for Freshchat's MultiSelectItemClickListener (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.adapter;

import android.view.View;
import android.widget.CheckBox;

/** A tap on a checkable dropdown row toggles its check box. */
class MultiSelectItemClickListener implements View.OnClickListener {
    private final DropdownAdapter adapter;
    private final DropdownAdapter.DropdownViewHolder holder;
    private final CheckBox checkBox;

    MultiSelectItemClickListener(DropdownAdapter adapter, DropdownAdapter.DropdownViewHolder holder, CheckBox checkBox) {
        this.adapter = adapter;
        this.holder = holder;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        DropdownAdapter.toggleItemSelection(adapter, holder, checkBox);
    }
}
