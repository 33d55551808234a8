package ui

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The basket info bar's event source: an emitted Unit asks the bar's collectors to refresh it. One
 * event is buffered so that an emit from a callback never waits for a collector.
 */
class BasketInfoBarLayout {
    private val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun eventFlow(): MutableSharedFlow<Unit>? = events
}
