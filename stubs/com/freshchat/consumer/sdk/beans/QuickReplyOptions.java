// Stands in for Freshchat's QuickReplyOptions (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.beans;

public class QuickReplyOptions {
    public enum DropdownType {
        SINGLE_SELECT,
        MULTI_SELECT
    }

    public enum QuickReplyMessageType {
        QUICK_REPLY_DROPDOWN,
        MULTI_SELECT_DROPDOWN
    }
}
