// Stands in for Freshchat's MultiSelectCheckedButtonFragment (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.beans.fragment;

public class MultiSelectCheckedButtonFragment extends QuickReplyButtonFragment {
    private boolean selected;

    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
