// Stands in for Freshchat's CallbackButtonFragment (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.beans.fragment;

public class CallbackButtonFragment extends MessageFragment {
    private String label;

    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
}
