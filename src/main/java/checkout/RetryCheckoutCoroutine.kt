/*
 * Polls the checkout status, waiting three seconds between calls, until pollCheckoutStatus reports
 * done. It then calls onCheckoutCompleted only if checkoutCompleted is set. Any exception stops
 * polling and is only logged.
 */
package checkout

import kotlinx.coroutines.delay
import timber.log.Timber

internal class RetryCheckoutCoroutine(
    private val viewModel: CheckoutViewModel,
    private val checkoutId: String,
    private val encodedUrl: String?,
    private val checkoutToken: String
) {
    suspend operator fun invoke() {
        try {
            var done = viewModel.pollCheckoutStatus(checkoutId)
            while (!done) {
                delay(3000L)
                done = viewModel.pollCheckoutStatus(checkoutId)
            }
            if (viewModel.checkoutCompleted) {
                viewModel.onCheckoutCompleted(encodedUrl, checkoutToken)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
