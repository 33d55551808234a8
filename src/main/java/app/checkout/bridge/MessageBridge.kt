/*
 * Forwards each non-null message posted from page JavaScript to the callback and drops null
 * messages.
 */
package app.checkout.bridge

import android.webkit.JavascriptInterface

class MessageBridge(private val onMessageReceived: (String?) -> Unit) {
    @JavascriptInterface
    fun postMessage(message: String?) {
        message?.let {
            onMessageReceived.invoke(it)
        }

    }
}
