// Stands in for Freshchat's CarouselCardDefaultFragment (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.beans.fragment;

public class CarouselCardDefaultFragment extends MessageFragment {
    private boolean multiSelect;
    private boolean readOnly;
    private boolean selected;

    public boolean isMultiSelect() { return multiSelect; }
    public void setMultiSelect(boolean multiSelect) { this.multiSelect = multiSelect; }
    public boolean isReadOnly() { return readOnly; }
    public void setReadOnly(boolean readOnly) { this.readOnly = readOnly; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
