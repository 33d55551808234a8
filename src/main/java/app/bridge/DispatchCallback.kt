package app.bridge

/**
 * Single callback object whose behaviour is chosen by [kind].
 */
class DispatchCallback(@JvmField val kind: Int) {
    // Every member (library and SDK code the minifier merged in, with the interfaces it served) was
    // moved unchanged to DispatchCallbackLibraryCopies.kt; nothing in the project builds them.
}
