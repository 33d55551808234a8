package app.ui.view

import android.database.ContentObserver
import android.os.Handler
import kotlinx.coroutines.channels.SendChannel

/**
 * Watches the animator duration scale setting for [AnimatorScaleObserver]: each change sends a
 * signal on [signals], which makes the observer re-read and emit the scale.
 */
class DurationScaleContentObserver(
    private val signals: SendChannel<Unit>,
    handler: Handler?,
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        signals.trySend(Unit)
    }
}
