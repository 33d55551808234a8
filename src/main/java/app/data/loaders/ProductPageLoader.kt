/*
 * Loads the loyalty summary first and then requests an Android wallet pass. Each emission goes to
 * a new collector bound to the view model.
 */
package app.data.loaders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

/**
 * Initial fetch: blogs, then products.
 * Collects blogs first into [StateEventCollector], then products into [SecondaryEventCollector].
 */
internal class ProductPageLoader(
    private val viewModel: PageViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The two steps run in sequence in the caller's coroutine. The coroutineScope argument is not
     * used.
     */
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // flowOn moves the repository work onto the IO dispatcher while the collectors run in the
        // caller's context. collectLatest suspends until this flow completes, so the wallet
        // request cannot start earlier.
        viewModel.layoutDataLoader.loyaltyRepository.fetchLoyaltySummary()
            .flowOn(Dispatchers.IO)
            .collectLatest(StateEventCollector(viewModel, null) as suspend (Any?) -> Unit)

        // Runs only after the loyalty summary flow has finished. Each emission goes to
        // SecondaryEventCollector instead of StateEventCollector.
        viewModel.layoutDataLoader.loyaltyRepository.generateAndroidWalletPass()
            .flowOn(Dispatchers.IO)
            .collectLatest(SecondaryEventCollector(viewModel, null) as suspend (Any?) -> Unit)
    }
}
