// Stands in for Freshchat's QuickReplyButtonFragment (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.beans.fragment;

public class QuickReplyButtonFragment extends MessageFragment {
    private String label;
    private String customReplyText;
    private String displayOrder;
    private boolean selected;

    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getCustomReplyText() { return customReplyText; }
    public void setCustomReplyText(String text) { this.customReplyText = text; }
    public String getDisplayOrder() { return displayOrder; }
    public void setDisplayOrder(String displayOrder) { this.displayOrder = displayOrder; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
