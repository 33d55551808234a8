/*
 * Wraps CustomerApi calls for signing customers in, looking them up and updating them, and keeps
 * signed-in state in the Venn and Shopify preference stores. Many methods send the request at once
 * and wrap its single result with flowOf, so the call has already run when the flow is returned.
 * Lookups unwrap that result with map and first. refreshSession exchanges the stored refresh
 * token, stores the returned customer and then calls syncCustomerTags, which mirrors that
 * customer's tags into Firebase analytics user properties and push topic subscriptions.
 */
package De

import app.result.AuthEventSuccess
import kotlinx.coroutines.flow.flowOf
import config.VennConfig
import app.coroutine.state.ShopifySharedPreferences
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.dorravex.model.api.customers.NewCustomerRequest
import com.dorravex.model.api.customers.UpdateCustomerRequestModel
import com.dorravex.model.api.login.EmailLoginResponse
import com.dorravex.model.config.Customer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import preferences.VennSharedPreferences
import app.api.UpdateAddressBody
import app.result.LoadResult
import okhttp3.ResponseBody

class CustomerRepository(
    val customerApi: CustomerApi,
    val vennSharedPreferences: VennSharedPreferences,
    val shopifySharedPreferences: ShopifySharedPreferences,
    private val vennConfig: VennConfig,
) {

    /**
     * first() takes the one result: a successful one gives its body, and any other has its
     * throwable thrown out of this suspend call, so callers must catch it.
     */
    suspend fun sendLoginRequest(
        branchId: String?,
        email: String?,
    ): Customer? {

        return flowOf(
            customerApi.getCustomerWithToken(
                email = email,
                id = branchId,
                accessToken = null
            )
        ).map {
            if (it.isSuccess()) {
                it.body()
            } else {
                throw it.getThrowable()
            }
        }.first()
    }

    suspend fun fetchCustomerByEmail(
        email: String?,
    ): Flow<LoadResult<EmailLoginResponse>> {
        return flowOf(customerApi.fetchNextPage(nextUrl = email.orEmpty()))
    }


    /**
     * Returns without any request when no id token is stored. A failed call throws.
     */
    suspend fun fetchCustomerByIdToken() {
        val idToken = shopifySharedPreferences.emailLoginData?.idToken ?: return

        customerApi.logout(idToken)
    }


    /**
     * Does nothing when no customer is stored. With a config of tag "vip" and property "tier", a
     * customer tagged "vip" gets user property tier set to "vip". A null property skips the
     * config, and an absent tag leaves any earlier value in place.
     */
    fun syncCustomerTags() {
        // sync customer tags with analytics user properties and push topics
        vennSharedPreferences.customer?.let { customer ->
            vennConfig.getInfoConfig().customerTagUserProperties?.forEach { config ->
                if (customer.tags.contains(config.tag)) {
                    config.property?.let { property ->
                        Firebase.analytics.setUserProperty(property, config.tag)
                    }
                }
            }

            // Each configured topic is subscribed when it is one of the customer's tags and
            // unsubscribed otherwise, so every call brings subscriptions in line with the current
            // tags.
            vennConfig.getInfoConfig().customerTagPushTopics?.forEach { topic ->
                if (customer.tags.contains(topic)) {
                    Firebase.messaging.subscribeToTopic(topic)
                } else {
                    Firebase.messaging.unsubscribeFromTopic(topic)
                }
            }
        }
    }

    suspend fun createAddress(
        value1: String?,
        value2: String?,
        value3: String?,
        value4: String?,
    ): Flow<LoadResult<Unit>> {
        val body = UpdateAddressBody(value1, value2, value3, value4)
        // The four values go into UpdateAddressBody in the order given, and the request is sent
        // before the flow is returned.
        return flowOf(customerApi.saveBasicCustomerDetails(body))
    }

    /**
     * Yields the data only when initLogin returns an AuthEventSuccess; any other result gives
     * null.
     */
    suspend fun fetchAllAddresses() =
        (customerApi.initLogin() as? AuthEventSuccess<*>)?.data

    suspend fun refreshSession() {
        // With no stored login data nothing is cleared or sent; stored data that fails isValid is
        // cleared together with the stored customer.
        if (shopifySharedPreferences.emailLoginData == null) return
        val data = shopifySharedPreferences.emailLoginData
        if (data == null || !data.isValid()) {
            shopifySharedPreferences.setEmailLoginData(null)
            vennSharedPreferences.setCustomer(null)
            return
        }

        val refreshToken = shopifySharedPreferences.emailLoginData?.refreshToken ?: return
        exchangeRefreshToken(refreshToken = refreshToken)
            .collectLatest {
                // The customer is stored before syncCustomerTags runs because that method reads it
                // back from vennSharedPreferences. A null body stores null, and the sync then does
                // nothing.
                vennSharedPreferences.setCustomer(it.body()?.customer)
                syncCustomerTags()
            }
    }

    suspend fun exchangeRefreshToken(refreshToken: String): Flow<LoadResult<GetAccountResponse>> {
        return flowOf(customerApi.refreshAccessToken(refreshToken = refreshToken))
    }

    /**
     * Same handling as sendLoginRequest, authenticating with an access token instead of email
     * and id.
     */
    suspend fun lookupCustomer(token: String): Customer? {
        return flowOf(
            customerApi.getCustomerWithToken(
                email = null,
                id = null,
                accessToken = token
            )
        ).map {
            if (it.isSuccess()) {
                it.body()
            } else {
                throw it.getThrowable()
            }
        }.first()
    }

    /**
     * Unlike sendLoginRequest, no success check is made: a null response gives null, otherwise
     * whatever body() returns.
     */
    suspend fun fetchAddresses(email: String): Customer? {
        return flowOf(customerApi.getCustomerByEmail(email = email))
            .map { it?.body() }
            .first()
    }

    /** Same handling as fetchAddresses, signing in with the email and password. */
    suspend fun getCustomer(email: String, password: String): Customer? {
        return flowOf(customerApi.getCustomerByCredentials(email = email, password = password))
            .map { it.body() }
            .first()
    }

    /**
     * A null value is passed to getCustomerByMultipass unchanged; the customer comes from the
     * response body as in getCustomer.
     */
    suspend fun fetchCustomer(value: String?): Customer? {
        return flowOf(customerApi.getCustomerByMultipass(value))
            .map { it.body() }
            .first()
    }

    /** Keeps [email] as the signed-in customer's e-mail. */
    fun setCustomerEmail(email: String) {
        storage.PreferenceStore.putString(vennSharedPreferences.preferences, "email", email)
    }

    /** Looks up the customer of the stored Shopify access token; [callback] gets it (null without a token or customer). */
    suspend fun fetchCustomerId(callback: (Customer?) -> Unit) {
        val token = shopifySharedPreferences.getStringValue(app.interceptor.ShopifyPreferenceKey.SHOPIFY_ACCESS_TOKEN)
        // When lookupCustomer throws for an unsuccessful result, the exception leaves this method
        // and callback is not called.
        callback(token?.let { lookupCustomer(it) })
    }

    suspend fun updateCustomer(updateProps: Map<String, String>): Flow<LoadResult<Customer>> {

        // An empty map sends nothing and returns a flow that completes without emitting, so
        // first() on it would throw NoSuchElementException.
        if (updateProps.isEmpty()) return flow { }

        return flowOf(
            customerApi.updateCustomer(
                UpdateCustomerRequestModel(updateProps)
            )
        )
    }

    /**
     * Saves a new customer; the flow emits the saveNewCustomer body once.
     */
    fun createCustomer(customerRequest: NewCustomerRequest): Flow<ResponseBody?> =
        flow { CustomerRequestCollector(this@CustomerRepository, customerRequest).collect(this) }
}
