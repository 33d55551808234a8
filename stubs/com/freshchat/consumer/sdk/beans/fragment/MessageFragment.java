// Stands in for Freshchat's MessageFragment (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.beans.fragment;

import java.util.HashMap;
import java.util.Map;

/** One part of a message (text, a button, a card...), with its section values. */
public class MessageFragment {
    private final Map<String, String> sections = new HashMap<>();

    public Map<String, String> getSections() { return sections; }
}
