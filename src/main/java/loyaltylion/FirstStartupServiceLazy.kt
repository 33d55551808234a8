package loyaltylion

import android.content.Context
import android.net.Uri
import app.coroutine.state.ShopifySharedPreferences
import locale.LocaleDataStore

/**
 * Builds the path of the platform's LoyaltyLion dashboard page for the signed-in customer (the
 * link handler opens it in a web view under the platform's host), in the app's language.
 */
class FirstStartupServiceLazy(
    private val context: Context,
    private val localeDataStore: LocaleDataStore,
    private val shopifySharedPreferences: ShopifySharedPreferences,
) {
    fun dashboardPath(): String {
        val builder = Uri.Builder().path("/loyalty/dashboard")
        shopifySharedPreferences.customerId?.let { builder.appendQueryParameter("customer_id", it) }
        shopifySharedPreferences.customerEmail?.let { builder.appendQueryParameter("email", it) }
        builder.appendQueryParameter("language", context.resources.configuration.locales[0].language)
        return builder.build().toString()
    }
}
