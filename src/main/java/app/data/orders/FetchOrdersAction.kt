package app.data.orders

import kotlin.collections.emptyList
import venn.orders.OrdersDependencies
import preferences.AccountPreferences
import W3.N0_2
import W3.P0_2
import Op.C_2

class FetchOrdersAction(private val params: N0_2<Any>, private val source: OrdersPagingSource) :
    suspend (C_2) -> P0_2<Any, Any> {
        override suspend fun invoke(scope: C_2): P0_2<Any, Any> {
            // A null key requests the first page.
            val key = params.a() as String?
            val deps = source.dependency as OrdersDependencies
            val customerId = (deps.appPreferences as AccountPreferences).getEmail()
            val customer = deps.shopifySharedPreferences.getCustomer()
            // With no stored customer the token is null and is still passed to the request.
            val accessToken = customer?.accessToken
            val response = deps.ordersApi.fetchOrders(customerId, key, accessToken)
            // A missing orders list becomes an empty page rather than an error.
            val data = response.orders ?: emptyList()
            val cursor = response.cursor
            // Only a next cursor is returned; the previous key is always null, so paging runs
            // forward only.
            return P0_2(data, null, cursor)
        }
    }
