package app.bundle.ui

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the product bundle for [productHandle] from the page service.
 * Delegates result handling to [handleBundleResponse].
 */
internal suspend fun ProductBundleViewModel.loadBundle(productHandle: String) {
    // `collectLatest` cancels handling of an earlier result when a newer one is emitted.
    pageService.api.bundleService.getProductBundle(productHandle).collectLatest { result ->
        handleBundleResponse(result)
    }
}
