package app.chat

import android.view.View
import android.webkit.CookieManager
import android.webkit.WebStorage
import chat.ChatDebugFlags
import app.chatwidget.ChatViewHolder
import com.ixvotec.chatwidgetsdk.ui.DGChatView
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonElement

/**
 * Runs once a chat view holder is ready: optionally wipes WebView state, loads the page on first
 * use, then stores the proxy in holder.a.
 */
class ChatViewInitializer(
    private val holder: Ref.ObjectRef<Any?>,
) : (ChatViewHolder) -> Unit {
    override fun invoke(controller: ChatViewHolder) {
        val chatView = controller.chatView
        val webView = chatView.chatWebView

        // Unless the session is persisted, clear cookies, WebView storage, cache, history and form data
        if (!ChatDebugFlags.persistSession) {
            // Passing null to removeAllCookies skips the completion callback; flush then writes
            // the cookie store to disk.
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
            cookieManager.flush()

            WebStorage.getInstance().deleteAllData()
            webView.clearCache(true)
            webView.clearHistory()
            webView.clearFormData()
        }

        // Load the chat page only once per WebView instance
        synchronized(webView) {
            // The flag is set only after webView.a() returns, inside the lock, so concurrent or
            // repeated calls cannot load the page twice.
            if (!webView.isPageLoaded) {
                webView.loadChatPage()
                webView.isPageLoaded = true
            }
            // The first commit's else branch only read two SDK internals (webView.c, DGChatView.i)
            // that the widget here doesn't have, with no effect that shows.
        }

        chatView.setVisibility(View.VISIBLE)
        // Read again from chatView.e after the load so the holder gets the proxy of the WebView
        // that was just prepared.
        holder.element = chatView.chatWebView.dgChatMethodsProxy
    }
}

internal class JsonValueCapture(
    private val holder: Ref.ObjectRef<Any?>,
) : (JsonElement) -> Unit {
    override fun invoke(value: JsonElement) {
        holder.element = value
    }
}
