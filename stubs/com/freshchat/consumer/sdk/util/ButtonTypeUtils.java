// Stands in for Freshchat's reply button types (the SDK is not served): only what the files here
// name.
package com.freshchat.consumer.sdk.util;

public final class ButtonTypeUtils {
    private ButtonTypeUtils() {
    }

    /** How a reply's chips are picked. */
    public enum ButtonType {
        SINGLE_SELECT_BUTTON,
        MULTI_SELECT_BUTTONS,
        MULTI_SELECT_CHECKED_BUTTON
    }
}
