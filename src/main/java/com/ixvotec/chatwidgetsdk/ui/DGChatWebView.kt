/*
 * A web view that fetches the chat page into app storage, loads it as HTML and exposes a
 * JavaScript bridge to it. The bridge reports interactive element bounds to the method proxy and
 * forwards page-ready payloads to pageLoadedListener, which DGChatView sets before calling
 * loadChatPage. A reset receiver is registered with LocalBroadcastManager while the view is
 * attached and unregistered on detach.
 */
package com.ixvotec.chatwidgetsdk.ui

import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import api.ChatWidgetListener
import api.DgChatMethodsProxy
import api.DgChatMethodsProxyImpl
import api.JsInteractionListener
import api.ProgressListener
import chatview.PageLoadedListener
import receiver.ChatBroadcastReceiver
import web.downloadFile
import java.io.File

class DGChatWebView(context: Context, attrs: AttributeSet?)
    : WebView(context, attrs, 0) {

    /** A method proxy for the web view */
    val dgChatMethodsProxy: DgChatMethodsProxy = DgChatMethodsProxyImpl(this)
    var progressListener: ProgressListener? = null
    var listener: ChatWidgetListener? = null
    var jsInteractionListener: JsInteractionListener? = null
        /**
         * Only this class creates the bridge, so readers such as DGChatView's touch handling can
         * see it but cannot replace it.
         */
        private set
    var pageLoadedListener: PageLoadedListener? = null
    var isReady: Boolean = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setBackgroundColor(Color.TRANSPARENT)
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams = layoutParams
        LocalBroadcastManager.getInstance(context).registerReceiver(
            resetReceiver,
            IntentFilter("com.ixvotec.chatwidgetsdk.ACTION_RESET_CHAT")
        )
    }

    override fun onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(resetReceiver)
        super.onDetachedFromWindow()
    }

    fun loadChatPage() {
        val pageFile = File(context.filesDir, "page.txt")
        // The callback gets the page text, which is loaded with a null base URL, so the document
        // gets about:blank as its base.
        downloadFile("https://chat.ixvotec.com/chatSDKResources/index.html", pageFile) { page: String ->
            loadDataWithBaseURL(null, page, "text/html", "UTF-8", null)
        }
        // The bridge is created once per view and reused by later calls.
        if (jsInteractionListener == null) {
            jsInteractionListener = JsInteractionListener(
                boundsCallback = {
                    dgChatMethodsProxy.storeInteractiveElementBounds(it)
                },
                pageLoadedListener = { payload: String? ->
                    pageLoadedListener?.onReady(payload)
                }
            )
        }

        jsInteractionListener?.let {
            // Page scripts reach the bridge under the name javascript_obj.
            addJavascriptInterface(it, "javascript_obj")
        }
        requestLayout()

    }

    /**
     * Although declared last, this is initialized during construction, before any attach can
     * register it.
     */
    private val resetReceiver = ChatBroadcastReceiver(this, 3)
}
