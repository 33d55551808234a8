package app.data.loaders

import app.result.toLoadResultFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Fetches the page with the given id and hands every result to [PageContentContinuation].
 */
class PageFetchContinuation(
    private val viewModel: PageViewModel,
    private val pageId: String,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // collectLatest cancels handling of the previous result when a newer one arrives, so only
        // the latest result is sure to finish.
        viewModel.layoutDataLoader.vennApiEndpoint.api
            .getPage(pageId).toLoadResultFlow()
            .collectLatest { PageContentContinuation(viewModel)(it) }
    }
}
