/*
 * Runs loadBasketItems on the IO dispatcher and logs any Exception it throws instead of rethrowing
 * it.
 */
package app.productpage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun ProductPageViewModel.safeBasketLoader(productId: String) {
    try {
        withContext(Dispatchers.IO) {
            loadBasketItems(productId)
        }
    } catch (t: Exception) {
        Timber.d(t)
    }
}
