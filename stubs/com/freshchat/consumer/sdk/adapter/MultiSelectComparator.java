// Stands in for Freshchat's MultiSelectComparator (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.adapter;

import com.freshchat.consumer.sdk.beans.fragment.MultiSelectCheckedButtonFragment;
import com.freshchat.consumer.sdk.beans.fragment.SectionKey;
import com.freshchat.consumer.sdk.util.SectionUtils;

import java.util.Comparator;

/** Orders selected options by their display order; options without one keep their place. */
class MultiSelectComparator implements Comparator<MultiSelectCheckedButtonFragment> {
    private final DropdownAdapter adapter;

    MultiSelectComparator(DropdownAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(MultiSelectCheckedButtonFragment first, MultiSelectCheckedButtonFragment second) {
        String firstOrder = SectionUtils.getSectionValue(first, SectionKey.DISPLAY_ORDER);
        String secondOrder = SectionUtils.getSectionValue(second, SectionKey.DISPLAY_ORDER);
        if (firstOrder == null || secondOrder == null) {
            return 0;
        }
        return Integer.parseInt(firstOrder) - Integer.parseInt(secondOrder);
    }
}
