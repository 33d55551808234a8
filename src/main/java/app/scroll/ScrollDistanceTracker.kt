package app.scroll

/**
 * Hands each scrolled distance that a screen's scroll flow emits (EmitDispatcher's kind 12) to
 * its [listener].
 */
class ScrollDistanceTracker(val listener: Listener) {
    fun interface Listener {
        fun onScrolled(distance: Float)
    }
}
