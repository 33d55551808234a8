/*
 * Declares the app backend's HTTP endpoints for Retrofit, covering sessions, products, search,
 * checkout and cart, appointments, subscriptions, daily tracking logs, login and notifications.
 * Each suspend method becomes one request built from its annotations; paths that start with a
 * slash resolve from the host root, while the others are appended to the base URL's path. Most
 * calls return LoadResult, which needs a matching call adapter on the Retrofit instance, while a
 * few return ResponseBody, Response or a plain model and so follow Retrofit's own error handling.
 */
package app.api

import app.result.LoadResult
import com.dorravex.model.api.AppPreStartResponse
import com.dorravex.model.api.AppSessionsResponse
import com.dorravex.model.api.AppointmentBookingRequestModel
import com.dorravex.model.api.AppointmentsResponse
import com.dorravex.model.api.PageResponse
import com.dorravex.model.api.ProductBundleResponse
import com.dorravex.model.api.SmartSearchDataResponse
import com.dorravex.model.api.StoreLocationResponse
import com.dorravex.model.api.lock.LockStatusResponse
import com.dorravex.model.api.login.MultipassLoginRequest
import com.dorravex.model.api.login.MultipassResponse
import com.dorravex.model.api.loyalty.RechargeSubscriptionResponse
import com.dorravex.model.api.order.Checkout
import com.dorravex.model.api.order.CheckoutOrderRequest
import com.dorravex.model.api.order.CreateCheckoutResponse
import com.dorravex.model.api.product.JudgeMeResponse
import com.dorravex.model.api.product.PagedProducts
import com.dorravex.model.api.product.Product
import com.dorravex.model.api.search.SearchProductsList
import com.dorravex.model.config.DailyLog
import com.dorravex.model.config.DailyLogBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ShopApiService {
    /**
     * The no-cache header makes any HTTP cache revalidate with the server instead of answering
     * from a stored response.
     */
    @GET("/app/startSession")
    @Headers("Cache-Control: no-cache")
    suspend fun startAppSession(): LoadResult<AppSessionsResponse>

    /**
     * Returns the raw ResponseBody, which the caller must close; a non-2xx status throws
     * HttpException instead of returning.
     */
    @POST("/tracking/calendar")
    suspend fun postTrackingLog(
        @Body log: DailyLogBody,
        @Query("customerId") customerId: String
    ): ResponseBody

    @GET("shopify/filtered-products")
    suspend fun getFilteredProducts(@Query("tag") tag: String): LoadResult<List<Product>>

    /**
     * Returns the list directly, so HTTP errors surface as a thrown HttpException rather than a
     * LoadResult.
     */
    @GET("/tracking/calendar")
    suspend fun getDailyLogs(@Query("customerId") customerId: String): List<DailyLog>

    /**
     * The same shopify/products path also backs getProductsByHandles, getProductsByCategory and
     * getProductsByCategoryCursor, and only the query parameters differ; ids goes out as one query
     * value, so the caller joins the identifiers itself.
     */
    @GET("shopify/products")
    suspend fun getProductsByIds(
        @Query("ids") ids: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): LoadResult<List<Product>>

    @GET("shopify/products")
    suspend fun getProductsByHandles(@Query("handles") handles: String): LoadResult<List<Product>>

    /**
     * A null accessToken leaves the header out of the request entirely.
     */
    @POST("shopify/checkout")
    suspend fun createCheckout(
        @Body checkoutRequest: CheckoutOrderRequest,
        @Header("X-Shopify-Customer-Account-Access-Token") accessToken: String?
    ): LoadResult<CreateCheckoutResponse>

    @GET("/store-locations")
    suspend fun getStoreLocations(): LoadResult<List<StoreLocationResponse>>

    /**
     * Wrapping the model in Response means non-2xx replies return normally, so callers must check
     * isSuccessful themselves.
     */
    @GET("/shopify/appointments")
    suspend fun getAppointments(): Response<AppointmentsResponse>

    @GET("subscriptions/customer-portal")
    suspend fun getSubscriptionPortal(@Query("customerId") customerId: String): LoadResult<RechargeSubscriptionResponse>

    /**
     * The customer is named by a query parameter, not a body; the returned ResponseBody must be
     * closed.
     */
    @DELETE("/shopify/delete-customer")
    suspend fun deleteCustomer(@Query("customerId") customerID: String): ResponseBody

    @POST("/shopify/appointment")
    suspend fun bookAppointment(@Body body: AppointmentBookingRequestModel): Response<ResponseBody>

    @GET("products")
    suspend fun getPagedProductsByCategory(
        @Query("categoryId") categoryId: String,
        @Query("limit") limit: Int
    ): LoadResult<PagedProducts>


    /**
     * Null query or cursor values are dropped from the URL, and reverse is sent as true or false.
     */
    @GET("shopify/sorted-products")
    suspend fun getSortedProducts(
        @Query("categoryId") categoryId: String,
        @Query("sortKey") sortKey: String,
        @Query("reverse") reverse: Boolean,
        @Query("query") query: String?,
        @Query("cursor") cursor: String?
    ): LoadResult<List<Product>>

    @GET("shopify/product-recommendations")
    suspend fun getProductRecommendations(
        @Query("productId") productId: String,
        @Query("placementId") placementId: String?
    ): LoadResult<List<Product>>

    /**
     * Each filtersMap entry becomes an extra query parameter alongside the fixed ones.
     */
    @GET("shopify/search/products")
    suspend fun searchProducts(
        @Query("searchTerm") searchTerm: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("venn_sort_order") sortOrderId: String,
        @QueryMap filtersMap: Map<String, String>
    ): LoadResult<List<Product>>

    @POST("shopify/multipass")
    suspend fun loginWithMultipass(@Body request: MultipassLoginRequest): LoadResult<MultipassResponse>

    /**
     * Returns the Checkout directly, so failures throw instead of producing a LoadResult.
     */
    @GET("shopify/checkout")
    suspend fun getCheckout(@Query("id") id: String): Checkout


    @GET("shopify/products")
    suspend fun getProductsByCategory(
        @Query("categoryId") categoryId: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): LoadResult<List<Product>>


    @GET("judgeme/reviews")
    suspend fun getJudgeMeReviews(
        @Query("productHandle") productHandle: String,
        @Query("productId") productId: String
    ): LoadResult<JudgeMeResponse>

    /**
     * Sends this Cache-Control value as a request header on every suggestion call.
     */
    @Headers("Cache-Control: public, stale-while-revalidate=1200")
    @GET("/shopify/search/suggestions")
    suspend fun getSearchSuggestions(@Query("query") query: String): LoadResult<SmartSearchDataResponse>

    @GET("bundle-products")
    suspend fun getBundleProducts(@Query("productId") productId: String?): LoadResult<ProductBundleResponse>


    /**
     * Names the same products resource as the unslashed shopify/products calls, but the leading
     * slash makes it resolve from the host root, so the two reach the same URL only when the base
     * URL has no path.
     */
    @GET("/shopify/products")
    suspend fun getProductsByVariationIds(@Query("variationIds") variationIds: String): LoadResult<List<Product>>

    @GET("/pages/page")
    suspend fun getPage(@Query("pageId") pageId: String): LoadResult<PageResponse>


    /**
     * Takes the same body, token header and response type as createCheckout and differs only in
     * path.
     */
    @POST("shopify/cart")
    suspend fun createCart(
        @Body checkoutRequest: CheckoutOrderRequest,
        @Header("X-Shopify-Customer-Account-Access-Token") accessToken: String?
    ): LoadResult<CreateCheckoutResponse>


    @GET("shopify/products")
    suspend fun getProductsByCategoryCursor(
        @Query("categoryId") categoryId: String,
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?
    ): LoadResult<List<Product>>


    @GET("/app/prestart")
    suspend fun getAppPreStart(): LoadResult<AppPreStartResponse>

    /**
     * Whichever of id and handle is null is left out of the query, while metafields is always
     * sent.
     */
    @GET("shopify/product")
    suspend fun getProduct(
        @Query("id") id: String?,
        @Query("handle") handle: String?,
        @Query("metafields") metafields: Boolean
    ): LoadResult<Product>


    /**
     * Unlike the other cursor calls, cursor here is non-null and so is always sent.
     */
    @GET("products")
    suspend fun getPagedProductsByCursor(
        @Query("categoryId") categoryId: String,
        @Query("cursor") cursor: String,
        @Query("venn_sort_order") sortOrderId: String,
        @QueryMap filtersMap: Map<String, String>
    ): LoadResult<PagedProducts>

    /**
     * Passing a null cursor omits that parameter from the request.
     */
    @GET("shopify/search/v2/products")
    suspend fun searchProductsV2(
        @Query("searchTerm") searchTerm: String,
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?,
        @Query("venn_sort_order") sortOrderId: String,
        @QueryMap filtersMap: Map<String, String>
    ): LoadResult<SearchProductsList>

    @GET("/app/lockStatus")
    @Headers("Cache-Control: no-cache")
    suspend fun getLockStatus(): LoadResult<LockStatusResponse>

    @POST("/app/notifications/password-reset")
    suspend fun notifyPasswordReset(): LoadResult<Unit>

    @POST("/app/notifications/login")
    suspend fun notifyLoginFinished(): LoadResult<Unit>
}
