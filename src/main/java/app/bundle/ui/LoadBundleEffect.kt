package app.bundle.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Every bundle result is passed to handleBundleResponse. A newer emission cancels an unfinished earlier
 * one.
 */
internal suspend fun CoroutineScope.LoadBundleEffect(
    viewModel: ProductBundleViewModel,
    productId: String
) {
    val flow = viewModel.pageService.api.bundleService.getProductBundle(productId)
    flow.collectLatest { result ->
        viewModel.handleBundleResponse(result)
    }
}
