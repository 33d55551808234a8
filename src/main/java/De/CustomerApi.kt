/*
 * Declares the Retrofit endpoints for customer accounts: starting a login, refreshing and ending a
 * session, looking a customer up by multipass identifier, email, token or credentials, and
 * creating or updating customer data. Most calls return a LoadResult wrapping the parsed body,
 * while logout and saveNewCustomer return the raw ResponseBody. Paths with a leading slash resolve
 * from the host root, while relative ones such as customer are added to the base URL's path.
 */
package De

import com.dorravex.model.api.customers.NewCustomerRequest
import com.dorravex.model.api.customers.UpdateCustomerRequestModel
import com.dorravex.model.api.login.EmailLoginResponse
import com.dorravex.model.config.Customer
import app.api.UpdateAddressBody
import app.result.LoadResult
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface CustomerApi {
    @POST("/shopify/customer-account/logout")
    suspend fun logout(
        @Header("X-Shopify-Customer-Account-Id-Token") idToken: String
    ): ResponseBody

    @GET("customer")
    suspend fun getCustomerByMultipass(
        @Query("multipassIdentifier") multipassIdentifier: String?
    ): LoadResult<Customer>

    @POST("/shopify/customer-account/refresh")
    suspend fun refreshAccessToken(
        @Header("X-Shopify-Customer-Account-Refresh-Token") refreshToken: String
    ): LoadResult<GetAccountResponse>

    @POST("/save-new-customer")
    suspend fun saveNewCustomer(@Body newCustomerRequest: NewCustomerRequest): ResponseBody

    @PUT("customer")
    suspend fun updateCustomer(
        @Body customer: UpdateCustomerRequestModel
    ): LoadResult<Customer>

    /**
     * The no-cache header makes any HTTP cache revalidate instead of reusing a stored login-start
     * response.
     */
    @GET("/shopify/customer-account/init")
    @Headers("Cache-Control: no-cache")
    suspend fun initLogin(): LoadResult<EmailLoginResponse>

    /**
     * This is the only lookup whose result may itself be null, and a null email drops the query
     * parameter.
     */
    @GET("customer")
    suspend fun getCustomerByEmail(@Query("email") email: String?): LoadResult<Customer>?

    @GET
    suspend fun fetchNextPage(@Url nextUrl: String):  LoadResult<EmailLoginResponse>

    /**
     * Retrofit leaves null queries and headers out of the request, so any subset of email, id and
     * token can be sent.
     */
    @GET("customer")
    suspend fun getCustomerWithToken(
        @Query("email") email: String?,
        @Query("id") id: String?,
        @Header("X-Shopify-Customer-Account-Access-Token") accessToken: String?
    ): LoadResult<Customer>

    /** The customer record for an email and password sign-in. */
    @FormUrlEncoded
    @POST("customer/login")
    suspend fun getCustomerByCredentials(
        @Field("email") email: String,
        @Field("password") password: String
    ): LoadResult<Customer>

    @POST("shopify/save-basic-cutomer-details")
    suspend fun saveBasicCustomerDetails(
        @Body basicCustomerDetailsRequest: UpdateAddressBody
    ): LoadResult<Unit>
}
