package app.bundle.ui

/**
 * Loads the product bundle for [productHandle] from the shop API.
 * Delegates result handling to [handleBundleResponse].
 */
internal suspend fun ProductBundleViewModel.loadBundle(productHandle: String) {
    handleBundleResponse(pageService.vennApiEndpoint.api.getBundleProducts(productHandle))
}
