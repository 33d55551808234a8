package app.search

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Requests focus for the search bar after a short delay
 * when in discover mode or when a refresh is pending.
 */
class DelayedRefresh(
    private val fragment: ShopFragment,
    private val refreshAction: FocusRequester
) {
    suspend fun run()
    {
        if (fragment.isDiscoverMode() || fragment.refreshPending) {
            // Waits 350 ms before asking for focus; only discover mode or a pending refresh get
            // focus.
            delay(350)

            // A failed focus request is logged and ignored so this coroutine does not fail.
            try {
                refreshAction.requestFocus()
            } catch (t: Exception) {
                Timber.d(t)
            }
        }
    }
}
