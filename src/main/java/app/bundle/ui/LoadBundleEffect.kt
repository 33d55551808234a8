package app.bundle.ui

import kotlinx.coroutines.CoroutineScope

/**
 * The bundle result from the shop API is passed to handleBundleResponse.
 */
internal suspend fun CoroutineScope.LoadBundleEffect(
    viewModel: ProductBundleViewModel,
    productId: String
) {
    viewModel.handleBundleResponse(viewModel.pageService.vennApiEndpoint.api.getBundleProducts(productId))
}
