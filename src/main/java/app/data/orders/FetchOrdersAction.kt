/*
 * Loads one page of orders for OrdersPagingSource. It reads the cursor from the load params and
 * takes the customer email and access token from the source's OrdersDependencies. It then asks the
 * orders API for the page after that cursor.
 */
package app.data.orders

import androidx.paging.PagingSource
import app.interceptor.ShopifyPreferenceKey
import kotlin.collections.emptyList
import kotlinx.coroutines.CoroutineScope
import venn.orders.OrdersDependencies

class FetchOrdersAction(private val params: PagingSource.LoadParams<Any>, private val source: OrdersPagingSource) :
    suspend (CoroutineScope) -> PagingSource.LoadResult.Page<Any, Any> {
        override suspend fun invoke(scope: CoroutineScope): PagingSource.LoadResult.Page<Any, Any> {
            val key = params.key as String?
            val deps = source.dependency as OrdersDependencies
            val customerId = deps.vennSharedPreferences.email
            val accessToken = deps.shopifySharedPreferences.getStringValue(ShopifyPreferenceKey.SHOPIFY_ACCESS_TOKEN)
            val response = deps.ordersApi.getOrders(customerId, key, accessToken)
            // A null orders list becomes an empty page rather than an error.
            val data = response.orders ?: emptyList()
            val cursor = response.cursor
            // The page has no previous key, and the response cursor is its next key, so a null
            // cursor stops appending.
            return PagingSource.LoadResult.Page(data, null, cursor)
        }
    }
