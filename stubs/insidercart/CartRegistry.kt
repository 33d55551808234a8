// Stand-in for the Insider SDK's cart store (not served): removes a product from the cart by id.
package insidercart

import com.pelteno.insider.InsiderStore

object CartRegistry {
    fun remove(store: InsiderStore, productId: String) {
        synchronized(store.cart) { store.cart.removeAll { it.productId == productId } }
    }
}
