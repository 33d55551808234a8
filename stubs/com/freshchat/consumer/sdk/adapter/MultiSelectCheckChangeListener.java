// Stands in for Freshchat's MultiSelectCheckChangeListener (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.adapter;

import android.widget.CompoundButton;

import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.beans.fragment.MultiSelectCheckedButtonFragment;
import com.freshchat.consumer.sdk.ui2.MultiSelectManager;

/** Checking a multi-select option adds it to the selection, unchecking removes it; the listener hears either. */
class MultiSelectCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final DropdownAdapter adapter;
    private final MessageFragment fragment;
    private final DropdownAdapter.DropdownViewHolder holder;

    MultiSelectCheckChangeListener(DropdownAdapter adapter, MessageFragment fragment, DropdownAdapter.DropdownViewHolder holder) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        MultiSelectCheckedButtonFragment option = (MultiSelectCheckedButtonFragment) fragment;
        option.setSelected(isChecked);
        DropdownAdapter.DropdownViewHolder.itemLayoutOf(holder).setSelected(isChecked);
        if (isChecked) {
            MultiSelectManager.getInstance().addSelectedFragment(option);
        } else {
            MultiSelectManager.getInstance().getSelectedFragments().remove(option);
        }
        DropdownAdapter.getDropdownListener(adapter).onMultiSelectionChanged(
                MultiSelectManager.getInstance().getSelectedFragments(), fragment, false, false, false);
    }
}
