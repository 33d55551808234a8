/*
 * Builds the shop WebView when invoked with a Context, wiring it to the fragment's view model, two
 * JavaScript bridges and a ShopWebViewClient that drives the two Compose loading states. The
 * MutableState flags are wrapped as setter objects for the client. If a URL was given, it is
 * loaded with a sales-channel query parameter and request headers; onReady then receives the
 * WebView either way.
 */
package app.login2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.theme.mapping.Router
import app.checkout.bridge.CheckoutJsBridge
import app.checkout.bridge.MessageBridge
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.runBlocking
import androidx.compose.runtime.MutableState
import app.compose.state.StateSetterLambda
import com.dorravex.android.R

/**
 * Implements (Context) -> View, so an instance can be passed wherever a view factory function is
 * expected; each invocation creates a new WebView.
 */
class WebViewFactory (
    private val state: WebViewFragment,
    private val url: String?,
    private val showLoading: Boolean,
    private val allowDeeplinks: Boolean,
    private val delayLoadingHide: Boolean,
    private val router: Router,
    private val locale: Locale,
    private val onTitleChanged: (String) -> Unit,
    private val onNavigationStateChanged: (Boolean) -> Unit,
    private val onJsMessage: (String) -> Unit,
    private val onThankYou: () -> Unit,
    private val onReady: (WebView) -> Unit,
    private val showLoadingSetter: MutableState<Boolean>,
    private val pageLoadingSetter: MutableState<Boolean>,

    ) : (Context) -> View {

    override fun invoke(ctx: Context): View = with(state) {
        val priceFormatter = viewModel.currencyUtils
        val showLoadingCallback = showLoadingSetter.let { setter ->
            StateSetterLambda(11, setter as MutableState<Any?>)
        }
        val pageLoading = pageLoadingSetter.let { setter ->
            StateSetterLambda(12, setter as MutableState<Any?>)
        }
        WebView(ctx).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            with(settings) {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                databaseEnabled = true
                setGeolocationEnabled(true)
            }
            // JavaInterface forwards only non-null messages to onJsMessage; the object named
            // Android is window.Android, which ShopWebViewClient's intercept script posts to.
            addJavascriptInterface(MessageBridge { it?.let(onJsMessage) }, "JavaInterface")
            addJavascriptInterface(CheckoutJsBridge(this@WebViewFactory.router, priceFormatter, locale, viewModel.vennConfig), "Android")
            webViewClient = ShopWebViewClient(
                showLoading,
                showLoadingCallback,
                pageLoading,
                onTitleChanged,
                onNavigationStateChanged,
                state,
                delayLoadingHide,
                viewModel.vennConfig,
                onThankYou,
                allowDeeplinks,
                this@WebViewFactory.router
            )
            this@WebViewFactory.url?.let {
                // URL throws MalformedURLException when the given string cannot be parsed.
                val urlData = URL(it)
                val newQuery = (if (urlData.query.isNullOrEmpty()) "" else urlData.query +"&")+("sales_channel=sample_shop")
                val modifiedUrl = URL(urlData.protocol, urlData.host, urlData.port, urlData.path + "?" + newQuery).toString()
                val headers = mutableMapOf<String, String>()
                headers["X-Sales-Channel"] = "sample-shop"
                // Sent on every load when a customer is stored.
                viewModel.vennSharedPreferences.getCustomer()?.let {
                    headers["X-Shopify-Customer-Id"] = it.id
                }
                // Customer and store-key headers go only to https requests for this exact host,
                // compared case-insensitively.
                if (urlData.protocol.equals("https", ignoreCase = true) &&
                    urlData.host.equals("api.shopplatform.example", ignoreCase = true)) {
                    val shopifySharedPreferences = viewModel.shopifySharedPreferences
                    // The two customer headers are added together or not at all.
                    if (shopifySharedPreferences.getCustomerId() != null && shopifySharedPreferences.getCustomerEmail() != null) {
                        headers["customerId"] = shopifySharedPreferences.getCustomerId() ?: ""
                        headers["customerEmail"] = shopifySharedPreferences.getCustomerEmail() ?: ""
                    }
                    // runBlocking holds the calling thread until the stored override is read;
                    // without an override the bundled store key resource is used.
                    headers["storekey"] = runBlocking { viewModel.localeDataStore.readStoreKeyOverride() } ?:
                         viewModel.stringHelper.context.getString(R.string.shopify_store_key)
                    headers["mobile-client"] = "android"
                }
                // These headers go only with this first request; later navigation inside the
                // WebView is sent without them.
                loadUrl(modifiedUrl, headers)
            }
            // Called even when url is null, so the caller always receives the configured WebView.
            onReady(this)
        }
    }
}
