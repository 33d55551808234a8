/*
 * Orders multi-select chip fragments by their DISPLAY_ORDER section value, read as an integer,
 * ascending.
 */
package com.freshchat.consumer.sdk.adapter;

import com.freshchat.consumer.sdk.beans.fragment.MultiSelectCheckedButtonFragment;
import com.freshchat.consumer.sdk.beans.fragment.SectionKey;
import com.freshchat.consumer.sdk.util.LogUtils;
import com.freshchat.consumer.sdk.util.SectionUtils;

import java.util.Comparator;

class DisplayOrderComparator implements Comparator<MultiSelectCheckedButtonFragment> {

    final ConversationAdapter parent;

    public DisplayOrderComparator(ConversationAdapter adapter) {
        this.parent = adapter;
    }

    @Override
    public int compare(MultiSelectCheckedButtonFragment fragment1, MultiSelectCheckedButtonFragment fragment2) {
        try {
            String displayOrder1 = SectionUtils.getSectionValue(fragment1, SectionKey.DISPLAY_ORDER);
            String displayOrder2 = SectionUtils.getSectionValue(fragment2, SectionKey.DISPLAY_ORDER);
            // When either fragment lacks a display order, the pair compares as equal, so those
            // fragments keep their relative order under a stable sort.
            if (displayOrder1 != null && displayOrder2 != null) {
                // For example, orders "3" and "1" give 2, so the first fragment sorts after the
                // second.
                return Integer.parseInt(displayOrder1) - Integer.parseInt(displayOrder2);
            }
        } catch (Exception e) {
            // A value that is not an integer is logged and the pair counts as equal instead of
            // aborting the sort.
            LogUtils.logException(e);
        }
        return 0;
    }
}
