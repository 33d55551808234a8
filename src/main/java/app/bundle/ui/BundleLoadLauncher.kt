package app.bundle.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Runs [loadBundle] on the IO dispatcher; a failure is logged and ends the loading.
 */
internal suspend fun ProductBundleViewModel.launchBundleLoad(productHandle: String) {
    try {
        // Keeps the collection off the caller's dispatcher. The handler's state updates are safe
        // from any thread.
        withContext(Dispatchers.IO) {
            loadBundle(productHandle)
        }
    } catch (e: Exception) {
        // Cancellation is handed on; any other failure is logged and clears `isLoading`.
        if (e is CancellationException) throw e
        Timber.d(e)
        state.update { it.copy(isLoading = false) }
    }
}
