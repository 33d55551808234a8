// Stand-in for the Insider SDK's cart store (not served): removes a product from the cart by id.
package insidercart

import com.pelteno.insider.InsiderProduct

object CartRegistry {
    fun remove(cart: MutableList<InsiderProduct>, productId: String) {
        synchronized(cart) { cart.removeAll { it.productId == productId } }
    }
}
