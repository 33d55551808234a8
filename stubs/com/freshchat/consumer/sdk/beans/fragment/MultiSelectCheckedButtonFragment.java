// Stands in for Freshchat's MultiSelectCheckedButtonFragment (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.beans.fragment;

/** An option of a multi-select question; its label is in a callback button of its BUTTON_CALLBACK section. */
public class MultiSelectCheckedButtonFragment extends MessageFragment {
    private boolean selected;

    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
