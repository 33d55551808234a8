package app.product

import com.dorravex.model.shared.product.ProductState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import restock.RestockNotificationsRepository

/**
 * Registers products for their restock ("notify me") notification: the product's first variation
 * (or none, when it has no variations) is subscribed in [scope].
 */
class RestockHandler(
    private val restockNotificationsRepository: RestockNotificationsRepository,
    private val scope: CoroutineScope,
) {
    fun register(product: ProductState) {
        scope.launch {
            restockNotificationsRepository.setRestockNotification(product.id, product.variations.firstOrNull()?.id, true).collect()
        }
    }
}
