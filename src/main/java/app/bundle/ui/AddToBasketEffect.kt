/*
 * Shows the result of each AddToBasketEvent through addToBasketViewUtil; every other BundleEvent
 * is ignored.
 */
package app.bundle.ui

import app.events.AddToBasketEvent
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.AddToBasketEffect(
    event: BundleEvent,
    viewModel: ChooseProductBundleFragment
) {
    when (event) {
        is AddToBasketEvent -> viewModel.addToBasketViewUtil.showAddToBasketResult(event.result)
        else -> {}
    }
}
