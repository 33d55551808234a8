// Stands in for Freshchat's SectionUtils (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.util;

import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.beans.fragment.SectionKey;

public final class SectionUtils {
    private SectionUtils() {
    }

    public static String getSectionValue(MessageFragment fragment, SectionKey key) {
        return fragment == null ? null : fragment.getSections().get(key.getKey());
    }
}
