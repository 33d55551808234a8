package venn.orders

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

import com.dorravex.model.api.order.OrdersResponse
import com.dorravex.model.api.order.ReturnOrderResponse
import com.dorravex.model.api.product.Product

/**
 * Retrofit service for order endpoints. It declares suspend calls, so it must be used from
 * coroutines.
 */
interface OrdersApi {
    @GET("vennOrders/v2/orders")
    @Headers("Cache-Control: public, max-age=0, must-revalidate")
    suspend fun getOrders(@Query("email") email: String, @Query("cursor") cursor: String?, @Header("X-Shopify-Customer-Account-Access-Token") accessToken: String?): OrdersResponse

    /**
     * A leading slash makes Retrofit resolve this path from the host root, which drops any path in
     * the base URL. The relative paths above are resolved under it.
     */
    @GET("/shopify/products-from-orders")
    suspend fun getProductsFromOrders(@Query("email") email: String, @Query("filterTag") tag: String): List<Product>

    @POST("shopify/orders/cancel")
    suspend fun cancelOrder(@Query("orderId") orderId: String): ReturnOrderResponse
}
