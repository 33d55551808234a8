// Stands in for Freshchat's MultiSelectManager (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.ui2;

import com.freshchat.consumer.sdk.beans.fragment.MultiSelectCheckedButtonFragment;

import java.util.ArrayList;
import java.util.List;

/** The buttons picked so far in the current multi-select question. */
public final class MultiSelectManager {
    private static final MultiSelectManager INSTANCE = new MultiSelectManager();

    private final List<MultiSelectCheckedButtonFragment> selected = new ArrayList<>();

    private MultiSelectManager() {
    }

    public static MultiSelectManager getInstance() {
        return INSTANCE;
    }

    public List<MultiSelectCheckedButtonFragment> getSelectedFragments() {
        return selected;
    }

    public void addSelection(MultiSelectCheckedButtonFragment fragment) {
        if (!selected.contains(fragment)) {
            selected.add(fragment);
        }
    }

    public void addSelectedFragment(MultiSelectCheckedButtonFragment fragment) {
        addSelection(fragment);
    }
}
