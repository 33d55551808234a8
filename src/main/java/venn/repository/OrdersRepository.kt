package venn.repository

import com.dorravex.model.api.product.Product

/** The customer's orders as the platform server gives them. */
interface OrdersRepository {
    /** The products bought with [email] whose orders carry [filterTag]. */
    suspend fun getProductsFromOrders(email: String, filterTag: String): List<Product>
}
