package app.bundle.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Runs [loadBundle] on the IO dispatcher and logs any exception it throws.
 */
internal suspend fun ProductBundleViewModel.launchBundleLoad(productHandle: String) {
    try {
        // Keeps the collection off the caller's dispatcher. The handler's state updates are safe
        // from any thread.
        withContext(Dispatchers.IO) {
            loadBundle(productHandle)
        }
    } catch (e: Exception) {
        // Failures are only logged and `isLoading` is left unchanged. `CancellationException` is
        // an `Exception`, so cancellation is caught here too.
        Timber.d(e)
    }
}
