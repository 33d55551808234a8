package app.bundle.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Every bundle result is passed to onBundleResult. A newer emission cancels an unfinished earlier
 * one.
 */
internal suspend fun CoroutineScope.LoadBundleEffect(
    viewModel: ProductBundleViewModel,
    productId: String
) {
    val flow = viewModel.productDetailsRepository.fetchBundle(productId)
    flow.collectLatest { result ->
        viewModel.onBundleResult(result)
    }
}
