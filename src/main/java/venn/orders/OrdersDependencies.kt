/*
 * Bundles the orders API client with two preference stores so they travel as one value.
 */
package venn.orders

import app.coroutine.state.ShopifySharedPreferences
import preferences.VennSharedPreferences

class OrdersDependencies(val ordersApi: OrdersApi, val vennSharedPreferences: VennSharedPreferences, val shopifySharedPreferences: ShopifySharedPreferences)
