/*
 * Feeds each eventStream event to AddToBasketEffect; collectLatest cancels unfinished handling
 * once a newer event arrives.
 */
package app.bundle.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.BasketStateCollector(
    viewModel: ChooseProductBundleFragment
) {
    val flow = viewModel.viewModel.eventStream
    flow.collectLatest { event ->
        AddToBasketEffect(event, viewModel)
    }
}
