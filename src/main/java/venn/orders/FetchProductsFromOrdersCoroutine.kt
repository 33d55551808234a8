package venn.orders

import com.dorravex.model.api.product.Product

/**
 * Executes the `fetchProductsFromOrders` coroutine.
 * This coroutine makes a network call to the `/shopify/products-from-orders` endpoint
 * using the provided email and filter tag.
 *
 * @param ordersRepositoryImpl The repository whose orders API is called.
 * @param email The email to filter the products by.
 * @param filterTag The tag to filter the products by.
 * @return The list of products.
 */
internal suspend fun fetchProductsFromOrders(ordersRepositoryImpl: OrdersRepositoryImpl, email: String, filterTag: String): List<Product> {
    // Network failures propagate to the caller as exceptions; nothing is caught here.
    return ordersRepositoryImpl.ordersApi.getProductsFromOrders(email, filterTag)
}
