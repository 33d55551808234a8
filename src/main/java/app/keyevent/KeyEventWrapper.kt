package app.keyevent

import android.view.KeyEvent

/**
 * Wraps a platform KeyEvent.
 */
class KeyEventWrapper(val event: KeyEvent) {
    /**
     * Equality and hash both use the wrapped event, so two wrappers of equal events match in sets
     * and maps.
     */
    override fun equals(other: Any?) = other is KeyEventWrapper && event == other.event
    override fun hashCode(): Int = event.hashCode()
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$event)"
}
