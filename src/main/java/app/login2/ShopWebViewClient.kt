/*
 * Drives the shop WebView's loading flags, title and back-button state from page lifecycle
 * callbacks, and decides which navigations stay inside the WebView. Page start raises the flags;
 * page finish, load errors and a lost renderer lower them. Page finish also sets the sales channel
 * and stored customer id on window and, when the config enables it, injects a script that reports
 * XHR, fetch and axios.post calls to window.Android. Link clicks are split between the platform
 * login hand-off, in-app product, category and e-mail routes, opening outside the app, and plain
 * loading in the WebView.
 */
package app.login2

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.viewModelScope
import app.compose.state.StateSetterLambda
import app.di.ConfigManager
import app.dispatch2.DispatchTask
import com.dorravex.android.R
import config.VennConfig
import app.theme.mapping.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * Both setters are called with a Boolean; appConfigProvider must be a ConfigManager, because two
 * methods cast it and would throw ClassCastException otherwise.
 */
internal class ShopWebViewClient(
    private val showLoading: Boolean,
    private val showLoadingSetter: StateSetterLambda,
    private val pageLoadingSetter: StateSetterLambda,
    private val onTitleChanged: (String) -> Unit,
    private val onNavigationStateChanged: (Boolean) -> Unit,
    private val fragment: WebViewFragment,
    private val delayLoadingHide: Boolean,
    private val appConfigProvider: VennConfig,
    private val onThankYou: () -> Unit,
    private val allowDeeplinks: Boolean,
    private val router: Router

) : WebViewClient() {

    /**
     * Clears pageLoading only as its last step, after the page scripts have been queued and the
     * optional thank-you callback has run.
     */
    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        Timber.d("onPageFinished url: $url")
        // Set again on every finished page because each new document starts without the previous
        // page's window properties.
        webView?.evaluateJavascript("window.salesChannel = 'sample-shop';", null)

        with(fragment) {
            // With no stored customer id, window.customerId stays unset on this page.
            val st = viewModel.shopifySharedPreferences.getCustomerId()
            st ?.let {
                // quoted as a JS string literal so the id cannot break out of the assignment
                webView?.evaluateJavascript("window.customerId = " + JSONObject.quote(it) + ";", null)
            }
        }
        webView?.title?.let {
            onTitleChanged(it)
        }
        // A null WebView reports no back history.
        onNavigationStateChanged(webView != null && webView.canGoBack())
        val hide: () -> Unit = { showLoadingSetter(false) }
        // The delayed hide is posted to the WebView, so the spinner is lowered 1000 ms after
        // finish, and only when a WebView is present.
        if (!delayLoadingHide) hide() else webView?.postDelayed(hide, 1000L)

        //inject ajax xhr listener code here
        if ((appConfigProvider as ConfigManager).getInfoConfig()
                .webViewConfig?.interceptCartRequests == true
        ) {
            // Reached only when interceptCartRequests is true; a missing webViewConfig or flag
            // counts as false.
            try {
                // The script wraps XMLHttpRequest open/send, window.fetch and axios.post so each
                // call first posts a JSON summary (method, url, body or fetch input/init) to
                // window.Android.postMessage and then runs the original; without window.Android it
                // only logs to the console.
                webView?.evaluateJavascript("""
                (function() {
    // Function to send data to Android
   function sendToAndroid(data) {
        if (window.Android) {
            if (typeof window.Android.postMessage === "function") {
                console.log('postMessage is a function, calling it now');
                console.log(JSON.stringify(data));
                window.Android.postMessage(JSON.stringify(data));
            } else {
                console.log('postMessage is not a function');
                console.log('window.Android methods:', Object.keys(window.Android));
            }
        } else {
            console.log('window.Android does not exist');
        }
    }

                 // Intercept XHR requests
                        var oldXHROpen = window.XMLHttpRequest.prototype.open;
                        window.XMLHttpRequest.prototype.open = function(method, url) {
                            console.log('XHR intercepted:', method, url);
                            var xhr = this;
                            var xhrSend = xhr.send;
                            xhr.send = function(data) {
                                // You can send method, url, and data back to your app using message handlers
                                sendToAndroid({'method': method, 'url': url, 'data': data});
                                
                                xhrSend.call(xhr, data);
                            };
                            oldXHROpen.apply(this, arguments);
                        };

                        // Intercept Fetch API requests
                        var oldFetch = window.fetch;
                        window.fetch = function(input, init) {
                            // You can send input and init details back to your app using message handlers
                            sendToAndroid({'input': input, 'init': init, 'body': input.body ?? (init ? init.body : undefined)});

                            return oldFetch.apply(this, arguments);
                        };

                        // Intercept Axios post requests
                        var oldAxiosPost = axios.post;
                        axios.post = function(url, data, config) {
                            // You can send the intercepted details back to your app using message handlers
                            sendToAndroid({'method': 'POST', 'url': url, 'data': data, 'config': config});

                            return oldAxiosPost.apply(this, arguments);
                        };
                    })();
                    """, XhrInterceptLogCallback())
            } catch (e: Exception) {
                // Only exceptions thrown by the Kotlin call land here; the script itself runs
                // later inside the page.
                Timber.e(e, "Error loading intercept XHR script")
            }
        }
        // A plain substring test: for example, a URL ending in /checkouts/abc/thank_you triggers
        // onThankYou.
        if (url?.contains("thank_you") == true) {
            onThankYou()
        }
        pageLoadingSetter(false)
    }

    /**
     * Mirrors onPageFinished in reverse: raises the flags, then refreshes title and back state for
     * the new page.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Timber.d(
            "onPageStarted $url"
        )
        // The spinner is raised only when the caller asked for it, but pageLoading is set on every
        // start.
        if (showLoading) showLoadingSetter(true)
        pageLoadingSetter(true)
        view?.title?.let {
            onTitleChanged(it)
        }
        onNavigationStateChanged(view != null && view.canGoBack())

    }

    /**
     * On current Android this also fires for failing subresources such as an image, so such a
     * failure clears both flags too.
     */
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        Timber.d("WebView error: ${error?.description} for URL: ${request?.url}")
        showLoadingSetter(false)
        pageLoadingSetter(false)
    }

    /**
     * HTTP status errors (4xx and 5xx) end loading the same way as network errors.
     */
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        Timber.d("WebView HTTP error: ${errorResponse?.statusCode} for URL: ${request?.url}")
        showLoadingSetter(false)
        pageLoadingSetter(false)
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        showLoadingSetter(false)
        pageLoadingSetter(false)
        // Returning true tells the system the app handled the renderer loss, so the app process is
        // not killed; this WebView instance can no longer be used.
        return true
    }

    /**
     * Returns true when the app takes over a navigation and false when the WebView should load it
     * itself; checks run as login hand-off, then product, collection and mailto routes for
     * deep-link-enabled or store URLs, then external opening.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
        // Stays false when the request or its URL is null, so the WebView loads normally.
        var overRideLoading = false
        request?.url?.toString()?.let { url ->
            Timber.d("shouldOverrideUrlLoading $url")
            // Raised for every checked URL; routed branches lower it again, while URLs returned as
            // false leave it to the page callbacks.
            showLoadingSetter(true)
            // The platform server's login address (its host is the base_url setting's): the login
            // page sends the signed-in customer there, and the e-mail login fetches it for the tokens.
            val uri = Uri.parse(url)
            val baseUri = Uri.parse(fragment.getString(R.string.base_url))
            // Example: with a base_url whose path is /, any URL on the same host
            // (case-insensitive) whose path starts with /shopify/customer-account/login matches,
            // whatever its query.
            overRideLoading = if (uri.authority.equals(baseUri.authority, ignoreCase = true) &&
                uri.path?.startsWith((baseUri.path ?: "") + "shopify/customer-account/login") == true) {
                // Both runnables go onto the WebView's message queue and run in posting order, so
                // DispatchTask runs before the login callback; with a null WebView neither runs,
                // though the navigation is still claimed.
                webView?.post(DispatchTask(showLoadingSetter, fragment, url, 24))
                webView?.post {
                    showLoadingSetter(false)
                    (fragment.context as? CartFragment.CustomerLoginInterface)?.customerLogin(url)
                }
                true
            } else {
                val storeDomainStr = fragment.context?.getString(R.string.store_domain)
                // A URL counts as the store's when it contains the store_domain string anywhere;
                // with no context it never does.
                val isStoreUrl = fragment.context != null && storeDomainStr?.let {
                    url.contains(
                        it
                    )
                } ?: false
                if (allowDeeplinks || isStoreUrl) {
                    (appConfigProvider as ConfigManager).getInfoConfig()
                        .webViewConfig
                        .run {
                            when {
                                // A product URL is routed in the app unless it contains a
                                // deeplinkExclusions entry (case-insensitive); a missing config or
                                // list counts as no exclusions because null != false. An excluded
                                // product URL falls through to the collection and mailto checks.
                                url.contains("/products/") && (this?.deeplinkExclusions?.none{
                                    url.contains(
                                        it,
                                        ignoreCase = true
                                    )
                                } != false) -> {
                                    showLoadingSetter(false)
                                    url.split("/products/").getOrNull(1)?.let {
                                        router.showProductDetail(it)
                                        return true
                                    }
                                }

                                // Category navigation runs on the IO dispatcher in the view model
                                // scope; this branch has no return, so it ends at the true below
                                // and the WebView does not load the page.
                                url.contains("/collections/") -> {
                                    showLoadingSetter(false)
                                    url.split("/collections/").getOrNull(1)?.let {
                                        fragment.viewModel.viewModelScope.launch(Dispatchers.IO) { fragment.viewModel.navigateToCategories(it) }
                                    }

                                }

                                url.startsWith("mailto:") -> {
                                    showLoadingSetter(false)
                                    router.sendEmail(url)
                                    return true
                                }

                                else -> return false
                            }
                        }
                } else {
                    // With deep links off, any URL outside the store domain leaves the app through
                    // router.openUrl.
                    showLoadingSetter(false)
                    router.openUrl(url)
                    return true
                }
                // Reached only from the collections branch, since every other branch returns
                // directly.
                true
            }
        }
        return overRideLoading
    }

}
