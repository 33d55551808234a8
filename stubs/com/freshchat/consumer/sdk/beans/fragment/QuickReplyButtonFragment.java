// Stands in for Freshchat's QuickReplyButtonFragment (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.beans.fragment;

public class QuickReplyButtonFragment extends MessageFragment {
    private String label;
    private String customReplyText;

    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getCustomReplyText() { return customReplyText; }
    public void setCustomReplyText(String text) { this.customReplyText = text; }
}
