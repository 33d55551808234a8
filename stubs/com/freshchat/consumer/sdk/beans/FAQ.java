// Stands in for Freshchat's FAQ (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.beans;

public class FAQ {
    private final String title;

    public FAQ(String title) { this.title = title; }

    public String getTitle() { return title; }
}
