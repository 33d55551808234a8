/*
 * Drives the chat page inside a WebView. Each finished load pins the viewport scale and injects a
 * script that reports sizes and element rectangles to javascript_obj. Page start and finish are
 * forwarded to the two callbacks after the superclass handlers run. Any link other than the widget
 * page leaves the WebView for an external app.
 */
package app.chat.widget

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import chat.ChatDebugFlags

class ChatWebViewClient(
    private val onPageStartedCallback: () -> Unit,
    private val webView: WebView,
    private val onPageFinishedCallback: () -> Unit,
) : WebViewClient() {
    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        // Sets initial and maximum scale to 1.0 on the first viewport meta tag; if the page has
        // none, indexing [0] fails inside the page script, not in Kotlin.
        view?.loadUrl(
            "javascript:document.getElementsByName('viewport')[0].setAttribute('content', 'initial-scale=1.0,maximum-scale=1.0');",
        )

        // These bridge stubs are added only when ChatDebugFlags.widgetConfig is set, and each
        // one forwards to javascript_obj.
        val debugPatches =
            if (ChatDebugFlags.widgetConfig != null) {
                """
window.androidObj = function AndroidClass(){};
window.androidObj.onChatInitialised = function() { javascript_obj.onChatInitialised() }
window.androidObj.newConversationStarted = function() { javascript_obj.newConversationStarted() }
window.androidObj.onWidgetEmbedded = function() { javascript_obj.onWidgetEmbedded() }
window.androidObj.onChatInitialisedError = function() { javascript_obj.onChatInitialisedError() }
window.androidObj.onChatMinimizeClick = function() { javascript_obj.onChatMinimizeClick() }
window.androidObj.onChatLauncherClick = function() { javascript_obj.onChatLauncherClick() }
window.androidObj.onChatEndClick = function() { javascript_obj.onChatEndClick() }
window.androidObj.onChatProactiveButtonClick = function() { javascript_obj.onChatProactiveButtonClick() }
window.androidObj.onCSATPopoverCloseClicked = function() { javascript_obj.onCSATPopoverCloseClicked() }
window.androidObj.onIframeDimensions = function(width, height) { javascript_obj.onIframeDimensions(width, height) }
window.androidObj.analytics = function(event) { javascript_obj.analytics(event) }
"""
            } else {
                null
            }

        // When debugPatches is null, orEmpty inserts nothing, so the stubs appear only while the
        // debug flag is set. Every 1000 ms the interval calls onSizeChanged once, then addRect
        // once per element in the body with its left, top, right and bottom; an element whose
        // rectangle throws is logged and skipped.
        val javascript =
            """javascript: (function onDGChatWidgetConfig() {
${debugPatches.orEmpty()}var timeoutId = 0;
function checkIframeLoaded() {
    clearTimeout(timeoutId);

    var iframesLoaded = 0;
    var iframes = document.getElementsByTagName("iframe")
    for (i = 0; i < iframes.length; ++i) {
        var iframe = iframes[i];
        var iframeDoc = iframe.contentDocument || iframe.contentWindow.document;

        if (iframeDoc.readyState  == 'complete' ) {
            iframesLoaded++;
        }
        if (iframesLoaded == iframes.length) {
            clearTimeout(timeoutId);
            javascript_obj.onIframesLoaded();
            return;
        }
    };
    timeoutId = window.setTimeout(checkIframeLoaded, 200);
}

window.setInterval(function() {
    javascript_obj.onSizeChanged();

    var elements = document.body.getElementsByTagName("*")
    for (var i = 0; i < elements.length; i++) {
        try {
            var rect = elements[i].getBoundingClientRect();
            
            javascript_obj.addRect(rect.left, rect.top, rect.right, rect.bottom);
        } catch(error) {
            console.log(error);
        }
    }
    
}, 1000);

})();"""

        // The null callback discards whatever the script returns.
        view?.evaluateJavascript(javascript, null)

        super.onPageFinished(view, url)
        onPageFinishedCallback.invoke()
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        super.onPageStarted(view, url, favicon)
        onPageStartedCallback.invoke()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // A null request falls back to Uri.EMPTY, which prints as an empty string and so takes the
        // blank branch below.
        val urlString = request?.url ?: Uri.EMPTY
        val initialUrl = "https://chat.ixvotec.com/chatSDKResources/index.html"

        // Returning false lets the WebView itself load the widget page or a blank URL.
        return if (urlString.toString() == initialUrl || urlString.toString().isBlank()) {
            false
        } else {
            // Any other link is opened outside the chat widget
            webView.context?.let {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(urlString.toString())
                try {
                    it.startActivity(i)
                } catch (e: ActivityNotFoundException) {
                    // No installed app handles this link; leave the chat page as it is.
                }
            }
            // Every other URL is cancelled in the WebView, even when context is null or no
            // activity could open it.
            true
        }
    }
}
