package app.network

import app.api.ShopApiService
import app.result.AuthEventSuccess
import app.result.LoadResult
import com.dorravex.model.api.AppPreStartResponse
import com.dorravex.model.api.SmartSearchDataResponse
import com.dorravex.model.api.StoreLocationResponse
import com.dorravex.model.api.lock.LockStatusResponse
import com.dorravex.model.api.login.MultipassLoginRequest
import com.dorravex.model.api.login.MultipassResponse
import com.dorravex.model.api.login.MultipassTokenDescription
import com.dorravex.model.api.loyalty.RechargeSubscriptionResponse
import com.dorravex.model.api.product.PagedProducts
import com.dorravex.model.api.product.Product
import com.dorravex.model.api.search.SearchProductsList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow

/**
 * The platform server's product and app endpoints over the Retrofit [api]. Calls that return a
 * plain value give null when the server answers with an error.
 */
class VennEndpoint(val api: ShopApiService) {

    suspend fun fetchProductResponse(productId: String): LoadResult<Product> =
        api.getProduct(productId, null, true)

    suspend fun fetchProductByHandleResponse(productHandle: String): LoadResult<Product> =
        api.getProduct(null, productHandle, true)

    /** The pre-start answer (maintenance, minimum version, endpoints) as a one-value flow. */
    fun getEndpoints(): Flow<LoadResult<AppPreStartResponse>> = flow { emit(api.getAppPreStart()) }

    suspend fun getRechargeSubscription(customerId: String): RechargeSubscriptionResponse? =
        api.getSubscriptionPortal(customerId).dataOrNull()

    suspend fun fetchStoreLocations(): List<StoreLocationResponse>? = api.getStoreLocations().dataOrNull()

    suspend fun smartSearch(query: String): SmartSearchDataResponse? =
        api.getSearchSuggestions(query).dataOrNull()

    /**
     * A category's products in [sort] order with [params] as filters, from its first page (an
     * empty cursor); the paged endpoint takes no query text.
     */
    suspend fun fetchProducts(
        categoryId: String,
        params: Map<String, String>,
        sort: String,
        query: String,
    ): PagedProducts? = api.getPagedProductsByCursor(categoryId, "", sort, params).dataOrNull()

    suspend fun searchProducts(
        query: String,
        maxResults: Int,
        page: Int,
        filters: Map<String, String>,
        sortBy: String,
    ): List<Product>? = api.searchProducts(query, maxResults, page, sortBy, filters).dataOrNull()

    suspend fun searchProductsByCursor(
        query: String,
        maxResults: Int,
        cursor: String?,
        filters: Map<String, String>,
        sortBy: String,
    ): SearchProductsList? = api.searchProductsV2(query, maxResults, cursor, sortBy, filters).dataOrNull()

    suspend fun categoryProductsV2(
        categoryId: String,
        filters: Map<String, String>,
        sortBy: String,
        cursor: String,
    ): PagedProducts? = api.getPagedProductsByCursor(categoryId, cursor, sortBy, filters).dataOrNull()

    suspend fun categoryProductsByNumber(category: String, maxResults: Int, page: Int): List<Product>? =
        api.getProductsByCategory(category, maxResults, page).dataOrNull()

    suspend fun categoryProductsByCursor(maxResults: Int, category: String, cursor: String?): List<Product>? =
        api.getProductsByCategoryCursor(category, maxResults, cursor).dataOrNull()

    suspend fun filteredProducts(
        collectionId: String,
        sortBy: String,
        reverse: Boolean,
        query: String?,
        after: String?,
    ): List<Product>? = api.getSortedProducts(collectionId, sortBy, reverse, query, after).dataOrNull()

    /** The store's lock status as a one-value flow; an error answer emits nothing. */
    fun fetchLockStatus(): Flow<LockStatusResponse> = flow { api.getLockStatus().dataOrNull()?.let { emit(it) } }

    /** Signs the customer in with a single sign-on token; the server answers with a multipass token. */
    fun multipassLogin(description: MultipassTokenDescription): Flow<LoadResult<MultipassResponse?>> = flow {
        emit(
            api.loginWithMultipass(
                MultipassLoginRequest(
                    description.token,
                    description.provider,
                    description.email,
                    description.firstName,
                    description.lastName,
                    description.phoneNumber
                )
            )
        )
    }

    /** Tells the platform server that a password reset email was requested; the answer is not read. */
    fun notifyPasswordReset() {
        CoroutineScope(Dispatchers.IO).launch { api.notifyPasswordReset() }
    }

    /** Tells the platform server that a login attempt has finished; the answer is not read. */
    suspend fun onLoginFinished() {
        api.notifyLoginFinished()
    }

    private fun <T> LoadResult<T>.dataOrNull(): T? = (this as? AuthEventSuccess<T>)?.data
}
