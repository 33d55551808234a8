/*
 * Passes each navigation event to a new SmartStickyCtaHandler; collectLatest cancels any handling
 * still running when another arrives.
 */
package app.productpage

import kotlinx.coroutines.flow.collectLatest

internal class ConfigFlowObserver(private val fragment: ProductFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.navigationEventsFlow
                .collectLatest { SmartStickyCtaHandler(fragment)(it) }
    }
}
