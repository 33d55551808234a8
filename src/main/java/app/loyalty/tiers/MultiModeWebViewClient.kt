/*
 * Routes WebView callbacks by the integer mode given at construction and casts owner to the type
 * that mode expects. Mode 3 drives a blog post page: page start shows loading and sets the
 * fragment's enabled flag, page finish takes the title once and hides loading, and link taps are
 * sorted into product, collection, external, http upgrade, email or in-place loading. Several
 * callbacks throw IllegalArgumentException for modes 0, 1 or 2, and any mode without a branch
 * keeps the WebViewClient defaults.
 */
package app.loyalty.tiers

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.blog2.BlogPostFragment
import timber.log.Timber

/**
 * WebViewClient shared by several owners. [mode] selects the behaviour and the type of [owner]:
 * 0 = [AssetPathRegistry], 1 = [AuthDialog], 2 = [ChatWindowState], 3 = [BlogPostFragment].
 */
class MultiModeWebViewClient(@JvmField val owner: Any, @JvmField val mode: Int) : WebViewClient() {
    // Modes 0, 1 and 2 are library clients (asset loader, sign-in dialog, LiveChat window) moved to
    // MultiModeWebViewClientLibraryCopies.kt; the project builds mode 3 only (the blog post page).

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Mode 2 throws here; every other mode keeps the default error handling.
        when (mode) {
            2 -> throw IllegalArgumentException("mode $mode")
            else -> super.onReceivedError(view, request, error)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        when (mode) {
            // Returning true cancels the navigation, so in mode 0 no link loads a new page.
            0 -> return true
            2 -> throw IllegalArgumentException("mode $mode")
            3 -> {
                // Mode 3 requires owner to be a BlogPostFragment; any other owner fails here with
                // ClassCastException.
                val fragment = owner as BlogPostFragment
                // Each intercepted link first resets the title to a fixed string resource and
                // shows loading, before the checks below decide where it goes.
                fragment.binding.titleTextView.setText(2131953175)
                fragment.showLoading(true)
                val url = request?.url?.toString()
                if (url != null) {
                    Timber.d("shouldOverrideUrlLoading $url")
                    // A URL is a store URL when it contains the configured storeUrl or a string
                    // resource; isInternal also accepts the storefront API host.
                    val isStoreUrl = url.contains(fragment.vennConfig.getInfoConfig().storeUrl) ||
                        url.contains(fragment.getString(2131953730))
                    // Fails fast when appConstants has not been injected yet
                    fragment.appConstants
                    val isApiUrl = url.contains("https://api.storefront.example")
                    val isInternal = isStoreUrl || isApiUrl
                    // Products are checked before collections, so a URL with both segments opens a
                    // product. Example: for …/products/blue-shirt?v=1 the handle is the text after
                    // the first /products/, here blue-shirt?v=1, query included.
                    if (isInternal && url.contains("/products/")) {
                        val handle = url.split("/products/").getOrNull(1)
                        if (handle != null) {
                            fragment.showLoading(false)
                            fragment.router.showProductByHandle(handle)
                        }
                        // Returns true whether or not a handle was found, so the WebView does not
                        // load an internal product URL itself.
                        return true
                    }
                    if (isInternal && url.contains("/collections/")) {
                        val handle = url.split("/collections/").getOrNull(1)
                        if (handle != null) {
                            fragment.showLoading(false)
                            fragment.router.showCollectionByHandle(handle)
                        }
                        return true
                    }
                    // External links other than mailto: leave the WebView through the router.
                    if (!isInternal && !url.startsWith("mailto:")) {
                        fragment.router.openUrl(url)
                        return true
                    }
                    val secureUrl = url.replace("http://", "https://")
                    if (url != secureUrl) {
                        (fragment.binding.toolbarOrWebView as WebView).loadUrl(secureUrl)
                        return true
                    }
                    if (url.startsWith("mailto:")) {
                        fragment.router.sendEmail(url)
                        fragment.showLoading(false)
                        return true
                    }
                    // Internal https URLs that are neither products nor collections return false,
                    // so the WebView loads them in place.
                    return false
                }
                // A request without a URL falls back to the default decision.
                return super.shouldOverrideUrlLoading(view, request)
            }
            else -> return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * This older error callback throws for modes 1 and 2; other modes keep the default.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        when (mode) {
            1, 2 -> throw IllegalArgumentException("mode $mode")
            else -> super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        when (mode) {
            1, 2 -> throw IllegalArgumentException("mode $mode")
            else -> return super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (mode) {
            1, 2 -> throw IllegalArgumentException("mode $mode")
            3 -> {
                super.onPageFinished(view, url)
                val fragment = owner as BlogPostFragment
                // context is null once the fragment is detached, so late callbacks do not touch
                // its views.
                if (fragment.context != null) {
                    Timber.d("onPageFinished pageIsLoading: " + fragment.enabled + " url:" + url)
                    // pageIsLoading (the fragment's enabled flag) is set in onPageStarted and cleared
                    // below, so only the first finish after each start takes the page title.
                    if (fragment.enabled) {
                        val binding = fragment.binding
                        // A null view sets the title text to null.
                        binding.titleTextView.text = view?.title
                    }
                    fragment.showLoading(false)
                    fragment.enabled = false
                }
            }
            else -> super.onPageFinished(view, url)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (mode) {
            1 -> throw IllegalArgumentException("mode $mode")
            3 -> {
                Timber.d("onPageStarted $url")
                super.onPageStarted(view, url, favicon)
                val fragment = owner as BlogPostFragment
                // Page start does the same reset as the link handler, then sets enabled so the
                // next onPageFinished takes the page title.
                fragment.binding.titleTextView.setText(2131953175)
                fragment.showLoading(true)
                fragment.enabled = true
            }
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse) {
        when (mode) {
            2 -> throw IllegalArgumentException("mode $mode")
            else -> super.onReceivedHttpError(view, request, response)
        }
    }

    /**
     * Mode 1 throws on SSL errors; other modes use the default handler, which cancels the load.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        when (mode) {
            1 -> throw IllegalArgumentException("mode $mode")
            else -> super.onReceivedSslError(view, handler, error)
        }
    }

    /**
     * Mode 0 throws for every resource request; other modes return the default null, so the
     * WebView fetches normally.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        when (mode) {
            0 -> throw IllegalArgumentException("mode $mode")
            else -> return super.shouldInterceptRequest(view, request)
        }
    }
}
