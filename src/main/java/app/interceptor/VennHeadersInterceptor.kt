/*
 * Adds store, app, locale, customer and preview headers to each outgoing request, plus a storekey
 * query parameter. Locale and override values come from localeDataStore through the small fetcher
 * classes. Each fetch is awaited with runBlocking, so the calling thread blocks on four reads in
 * sequence. Customer, currency, referral, token, session and lock data come from the two
 * preference stores. The original request headers are copied and extended: add appends another
 * value, while set replaces any existing value of that name. The rebuilt set then replaces the
 * request's headers.
 */
package app.interceptor

import com.dorravex.android.R
import app.coroutine.state.ShopifySharedPreferences
import helper.StringHelper
import java.security.MessageDigest
import java.util.Locale
import kotlin.text.Charsets
import kotlinx.coroutines.runBlocking
import locale.LocaleDataStore
import okhttp3.Interceptor
import okhttp3.Response
import preferences.VennSharedPreferences

class VennHeadersInterceptor(
    val stringHelper: StringHelper,
    val localeDataStore: LocaleDataStore,
    private val shopifySharedPreferences: ShopifySharedPreferences,
    private val vennSharedPreferences: VennSharedPreferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Falls back to the device locale's language when no language is selected.
        var languageCode = runBlocking { LanguageCodeFetcher(this@VennHeadersInterceptor).fetch() }
            ?: Locale.getDefault().language
        val countryCode = runBlocking { CountryCodeFetcher(this@VennHeadersInterceptor).fetch() }
        // The store key falls back to the bundled string resource when no override is stored.
        val storeKey = runBlocking { StoreKeyFetcher(this@VennHeadersInterceptor).fetch() }
            ?: stringHelper.context.getString(R.string.shopify_store_key)
        val schedulableVersion =
            runBlocking { SchedulableVersionFetcher(this@VennHeadersInterceptor).fetch() }

        val headersBuilder = chain.request().newBuilder()
        // Only the language "zh" is rewritten, to "zh-Hans", while a code such as "en" is sent as
        // it is.
        val newHeadersBuilder = chain.request().headers.newBuilder()
            .add("storekey", storeKey)
            .add("version-number", "1.1.20047")
            .add("version-code", "20047")
            .add("mobile-client", "android")
            .add("language-code", if (languageCode == "zh") "zh-Hans" else languageCode)
            .add("app-version", "1.1.20047")
            .add("app-build-number", "20047")

        val customer = vennSharedPreferences.customer
        // Tags are joined with the default ", " separator, so [vip, wholesale] gives "vip,
        // wholesale". The result is an empty string when there is no customer or no tags.
        val tags = customer?.tags?.joinToString() ?: ""

        // currencyCode is always sent, with an empty value when no currency is selected.
        newHeadersBuilder.add(
            "currencyCode",
            vennSharedPreferences.currencyCodeSelected ?: ""
        )
        // A country such as "us" is sent upper-cased as "US", and a null or empty value skips the
        // header.
        if (countryCode?.isNotEmpty() == true) {
            newHeadersBuilder.add(
                "X-International-Pricing",
                countryCode.uppercase()
            )
        }
        // A stored customer supplies both id and email. Otherwise each value falls back separately
        // to shopifySharedPreferences and is left out when null.
        if (vennSharedPreferences.customer != null) {
            // addUnsafeNonAscii lets these values contain non-ASCII characters, which OkHttp's add
            // would reject.
            newHeadersBuilder.addUnsafeNonAscii(
                "customerId",
                vennSharedPreferences.customer!!.id
            )
            newHeadersBuilder.addUnsafeNonAscii("customerEmail", vennSharedPreferences.customer!!.email)
        } else {
            shopifySharedPreferences.customerId?.let {
                newHeadersBuilder.addUnsafeNonAscii(
                    "customerId",
                    it
                )
            }
            shopifySharedPreferences.customerEmail?.let {
                newHeadersBuilder.addUnsafeNonAscii(
                    "customerEmail",
                    it
                )
            }
        }

        val referralCode = vennSharedPreferences.getStringValue(VennPreferenceKey.REFERRAL_CODE)
        if (referralCode != null) {
            newHeadersBuilder.add("X-GoAffPro-Value", referralCode)
        }

        val token =
            shopifySharedPreferences.getStringValue(ShopifyPreferenceKey.SHOPIFY_ACCESS_TOKEN)
        if (token != null) {
            newHeadersBuilder.add("X-Shopify-Customer-Access-Token", token)
        }

        // A blank tag string sends no customerTags header.
        tags.ifBlank { null }?.let {
            newHeadersBuilder.addUnsafeNonAscii(
                "customerTags",
                it
            )
        }

        // A schedule version override puts the request in preview mode and sets no-cache for it.
        if (schedulableVersion != null) {
            newHeadersBuilder.add(
                "schedulable-version",
                schedulableVersion
            )
            newHeadersBuilder.set(
                "X-Venn-Apps-Preview",
                "true"
            )
            newHeadersBuilder.set(
                "Cache-control",
                "no-cache"
            )
        }

        // Merchandising session ID
        vennSharedPreferences.getStringValue(VennPreferenceKey.MERCHANDISING_SESSION_ID)
            ?.let { sessionId ->
                newHeadersBuilder.set("X-Venn-Merchandising-SID", sessionId)
            }

        // Lock screen password header, sent as a SHA-256 digest (raw value if hashing fails)
        val lockPassword =
            vennSharedPreferences.getStringValue(VennPreferenceKey.LOCK_SCREEN_PASSWORD)
        if (lockPassword != null) {
            val hashedPassword = try {
                val bytes = MessageDigest.getInstance("SHA-256")
                    .digest(lockPassword.toByteArray(Charsets.UTF_8))
                bytes.joinToString("") { "" + it }
            } catch (e: Exception) {
                lockPassword
            }
            newHeadersBuilder.set("X-Venn-Apps-Lock-Screen-Password", hashedPassword)
        }

          // Customer segments header
          vennSharedPreferences.customer?.segmentString?.let {
              // Sent only when a customer exists and has a segment string.
              newHeadersBuilder.set("X-Venn-Segments", it)
          }

          // The builder starts from the original request, so the method and body are kept. The
          // headers are replaced wholesale and storekey is appended to the URL query.
          val newRequest = headersBuilder
            .headers(newHeadersBuilder.build())
            .url(
                chain.request().url.newBuilder()
                    .addQueryParameter("storekey", storeKey)
                    .build()
            )
            .build()

        return chain.proceed(newRequest)
    }
}
