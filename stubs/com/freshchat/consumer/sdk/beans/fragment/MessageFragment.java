// Stands in for Freshchat's MessageFragment (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.beans.fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One part of a message (text, a button, a card...), with its sections: values and child fragments. */
public class MessageFragment {
    private final Map<String, String> sections = new HashMap<>();
    private final Map<String, List<MessageFragment>> sectionFragments = new HashMap<>();

    public Map<String, String> getSections() { return sections; }

    public void addFragmentToSection(SectionKey key, MessageFragment fragment) {
        List<MessageFragment> list = sectionFragments.get(key.getKey());
        if (list == null) {
            list = new ArrayList<>();
            sectionFragments.put(key.getKey(), list);
        }
        list.add(fragment);
    }

    public List<MessageFragment> getFragmentsForSection(SectionKey key) {
        List<MessageFragment> list = sectionFragments.get(key.getKey());
        return list == null ? Collections.<MessageFragment>emptyList() : list;
    }
}
