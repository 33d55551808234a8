/*
 * Lazily builds a single Shopify Storefront GraphClient from the store URL and access token in the
 * info config, and returns that same instance on every later call.
 */
package app.di

import android.content.Context
import com.shopify.buy3.GraphClient
import config.VennConfig

class StorefrontClientProvider(
    private val context: Context,
    private val vennConfig: VennConfig,
) {
    private var storefrontClient: GraphClient? = null

    fun storefrontClient(): GraphClient {
        if (storefrontClient == null) {
            val storeUrl = vennConfig.getInfoConfig().storeUrl
            // A missing token becomes an empty string.
            val token = vennConfig.getInfoConfig().privateStorefrontAccessToken.orEmpty()

            storefrontClient = GraphClient.build(context, storeUrl, token)
        }

        return storefrontClient!!
    }
}
