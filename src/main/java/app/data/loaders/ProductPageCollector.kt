/*
 * Pushes every loyalty summary emission into a fresh StateEventCollector for the view model.
 */
package app.data.loaders

import app.data.loaders.StateEventCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.buffer

/**
 * Collects the buffered loyalty summary of [PageViewModel.layoutDataLoader] into [StateEventCollector].
 */
internal class ProductPageCollector(
    private val viewModel: PageViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The coroutineScope argument is not used.
     */
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // buffer lets the repository keep emitting while the collector is busy. Each value gets
        // its own StateEventCollector instance.
        viewModel.layoutDataLoader.loyaltyRepository.fetchLoyaltySummary().buffer().collect(
            collector = { (StateEventCollector(viewModel, null) as suspend (Any?) -> Unit)(it) }
        )
    }
}
