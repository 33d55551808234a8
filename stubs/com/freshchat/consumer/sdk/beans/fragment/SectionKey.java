// Stands in for Freshchat's SectionKey (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.beans.fragment;

/** Keys of a fragment's sections. */
public enum SectionKey {
    DISPLAY_ORDER("displayOrder"),
    BUTTON_CALLBACK("callback");

    private final String key;

    SectionKey(String key) { this.key = key; }

    public String getKey() { return key; }
}
