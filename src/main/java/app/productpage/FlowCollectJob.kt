/*
 * Turns on restock notifications for the product variant and hands each result the flow emits to
 * SuccessCollector, which may call onLoaded.
 */
package app.productpage

import restock.RestockNotificationsRepository as RestockRepository

internal suspend fun FlowCollectJob(
    viewModel: ProductPageViewModel,
    productId: String,
    variantId: String,
    onLoaded: () -> Unit
) {
    (viewModel.restockNotificationsRepository as RestockRepository)
        .setRestockNotification(productId, variantId, true)
        .collect { item -> SuccessCollector(item, onLoaded) }
}
