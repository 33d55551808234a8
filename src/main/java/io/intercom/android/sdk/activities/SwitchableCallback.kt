package io.intercom.android.sdk.activities

/**
 * One class serves many callback interfaces; kind picks the behaviour where a method depends on
 * it.
 */
public class SwitchableCallback(val kind: Int) {
    // Every member (library and SDK code the minifier merged in, with the interfaces it served) was
    // moved unchanged to SwitchableCallbackLibraryCopies.kt; nothing in the project builds them.
}
