// Stands in for Freshchat's StaticTemplateFragment (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.beans.fragment;

public class StaticTemplateFragment extends MessageFragment {
    private String content;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
