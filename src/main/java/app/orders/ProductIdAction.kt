/*
 * Turns a ProductState into a router call by its id, where action 0 opens quick add and any other
 * value opens restock notification.
 */
package app.orders

import com.dorravex.model.shared.product.ProductState

class ProductIdAction(
    val fragment: OrderFragment,
    val action: Int,
) : Function1<ProductState, Unit> {
    override fun invoke(it: ProductState): Unit {
        when (action) {
            0 -> fragment.router.showQuickAdd(it.id)
            else -> fragment.router.showRestockNotification(it.id)
        }
    }
}
