/*
 * Implements the orders repository by delegating product lookups to fetchProductsFromOrders. That
 * call makes the request on the caller's coroutine context, with no explicit dispatcher switch.
 */
package venn.orders

import app.basket2.DispatcherProvider
import venn.repository.OrdersRepository
import com.dorravex.model.api.product.Product

class OrdersRepositoryImpl(val ordersApi: OrdersApi, val dispatcherProvider: DispatcherProvider) : OrdersRepository {
    override suspend fun getProductsFromOrders(email: String, filterTag: String): List<Product> =
        fetchProductsFromOrders(this, email, filterTag)
}
