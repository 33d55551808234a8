package products

import com.dorravex.model.shared.product.ProductState

/** A screen that changes the basket quantity of a product it shows (the quantity picker's target). */
interface ProductQuantityHandler {
    fun updateQuantity(product: ProductState, quantity: Int)
}
