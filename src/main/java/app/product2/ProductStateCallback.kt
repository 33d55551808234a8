/*
 * A function object that, when invoked with a product state, opens the restock notification for
 * that product's id.
 */
package app.product2

import app.navigation.VennNavigator
import com.dorravex.model.shared.product.ProductState

class ProductStateCallback(
    private val router: VennNavigator,
    private val index: Int
) : (ProductState) -> Unit
{
    override fun invoke(productCardState: ProductState) {
        // Indexes 0 to 3 and every other value make the same call, so index never changes the
        // outcome.
        when (index) { 0 -> { router.showRestockNotification(productCardState.id) } 1 -> { router.showRestockNotification(productCardState.id) } 2 -> { router.showRestockNotification(productCardState.id) } 3 -> { router.showRestockNotification(productCardState.id) } else -> { router.showRestockNotification(productCardState.id) } }
    }
}
