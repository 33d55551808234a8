/*
 * Hosts the chat web page in a full-screen FrameLayout overlay and relays its events. The
 * constructor inflates the layout and configures DGChatWebView's settings, cookies, download
 * handling and chrome client. When the host can still register activity results, it also sets up a
 * multi-document picker whose result feeds the pending filePathCallback. Attaching to a window
 * sizes the view to its parent, wires the web view's progress and page-ready listeners and starts
 * loadChatPage in the owner's lifecycle scope. Progress start and end fan out to the registered
 * progressListeners, which are dropped on detach. Touches are intercepted except over bounds the
 * page reports as interactive.
 */
package com.ixvotec.chatwidgetsdk.ui

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import api.ChatWidgetListener
import api.LambdaProgressListener
import api.ProgressListener
import chat.ui.ChatWebChromeClient
import chatview.PageLoadedListener
import com.ixvotec.chatwidgetsdk.R
import kotlinx.coroutines.launch
import app.chat.widget.WebDownloadListener
import web.attachGlobalLayoutListener
import java.util.ArrayList

class DGChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    internal val webView: DGChatWebView
    internal val progressBar: ProgressBar
    private val progressListeners = ArrayList<ProgressListener>()

    private val contentView: View
    internal var progressVisible = true
    internal var filePickerLauncher: ActivityResultLauncher<Array<String>>? = null
    internal var filePathCallback: ValueCallback<Array<Uri>>? = null
    internal var chatLoadingComplete = false

    init {
        if (context is ComponentActivity) {
            val activity = context
        }

        if (context is ActivityResultCaller && context is LifecycleOwner) {
            val lifecycleOwner = context
            val lifecycleState = lifecycleOwner.lifecycle.currentState
            // AndroidX allows registerForActivityResult only before the owner reaches STARTED, so
            // the launcher is created only in INITIALIZED or CREATED. Otherwise one can be
            // supplied later through setFilePickerLauncher.
            if (lifecycleState == Lifecycle.State.INITIALIZED || lifecycleState == Lifecycle.State.CREATED) {
                filePickerLauncher = context.registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { result ->
                    filePathCallback?.run {
                        onReceiveValue(result.toTypedArray())
                        filePathCallback = null
                    }
                }
            }
        }

        // With attachToRoot true, inflate returns this view itself, so contentView is this
        // DGChatView and GONE hides the whole chat view until it is made visible.
        contentView = LayoutInflater.from(context).inflate(R.layout.dg_chat_view, this, true)
        contentView.visibility = View.GONE

        webView = contentView.findViewById<DGChatWebView>(R.id.webView)!!
        webView.let { webView ->
            webView.attachGlobalLayoutListener()

            webView.isVerticalScrollBarEnabled = true
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            // Third-party cookie acceptance is a per-WebView setting, unlike setAcceptCookie,
            // which applies process-wide through the CookieManager singleton.
            cookieManager.setAcceptThirdPartyCookies(webView, true)

            webView.settings?.let { chatWebViewClient ->
                chatWebViewClient.javaScriptEnabled = true
                chatWebViewClient.setSupportMultipleWindows(false)
                chatWebViewClient.domStorageEnabled = true
                chatWebViewClient.loadWithOverviewMode = true
                chatWebViewClient.useWideViewPort = true
                chatWebViewClient.setJavaScriptCanOpenWindowsAutomatically(true)
                // Compatibility mode lets the WebView decide per resource type, so a secure page
                // may still load some insecure subresources.
                chatWebViewClient.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                chatWebViewClient.setGeolocationEnabled(true)
                chatWebViewClient.allowFileAccess = true
                chatWebViewClient.allowContentAccess = true
                // File access stays on for the WebView itself, but pages loaded from file URLs may
                // not read other files or other origins.
                chatWebViewClient.allowFileAccessFromFileURLs = false
                chatWebViewClient.allowUniversalAccessFromFileURLs = false

                chatWebViewClient.setSupportZoom(false)
                chatWebViewClient.builtInZoomControls = false
                chatWebViewClient.displayZoomControls = false

                chatWebViewClient.defaultTextEncodingName = "utf-8"
            }

            webView.isVerticalScrollBarEnabled = true
            webView.setDownloadListener(WebDownloadListener(webView))

            webView.webChromeClient = ChatWebChromeClient(this, 0)
        }
        progressBar = contentView.findViewById<ProgressBar>(R.id.chat_launcher__progress)!!
        // A z of Float.MAX_VALUE draws this view above its siblings in the same parent.
        z = Float.MAX_VALUE
    }

    /**
     * Each listener gets exactly one callback per state, in registration order; any other
     * ProgressState value is ignored.
     */
    private fun notifyProgressListeners(state: ProgressState) {
        for (listener in progressListeners) {
            when (state) {
                ProgressState.STARTED -> (listener as LambdaProgressListener).onProgressStart()
                ProgressState.FINISHED -> (listener as LambdaProgressListener).onProgressEnd()
                else -> {}
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The parent's params are changed in place. Reassigning layoutParams to itself then
        // requests a new layout with the MATCH_PARENT sizes.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams = layoutParams
        setBackgroundColor(Color.TRANSPARENT)
        // These listeners are installed on attach rather than in the constructor, so each attach
        // replaces the web view's previous ones.
        webView.progressListener = LambdaProgressListener(
            onProgressStart = {
                notifyProgressListeners(ProgressState.STARTED)
            },
            onProgressEnd = {
                notifyProgressListeners(ProgressState.FINISHED)
            }
        )
        webView.pageLoadedListener = object : PageLoadedListener {
            override fun onReady(payload: String?) {
                // isReady is raised before the widget listener hears onChatWidgetReady, so the
                // listener already sees the web view as ready.
                webView.isReady = true
                webView.listener?.onChatWidgetReady()
            }

        }
        // Without a view-tree lifecycle owner, no page is loaded on this attach; with one, the
        // load runs in that owner's coroutine scope.
        findViewTreeLifecycleOwner()?.run {
            lifecycleScope.launch {
                webView.loadChatPage()
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return false
        }

        // Touches on interactive elements go to the web view; all others are intercepted
        if (webView.jsInteractionListener?.interactiveElementBounds?.any {
                // Both ends are inclusive. A bound with left 10 and width 100 accepts x from 10 to
                // 110, so a tap at x 110 passes through while x 111 is intercepted.
                ev.x.toInt() in it.left..(it.left + it.width()) &&
                    ev.y.toInt() in it.top..(it.top + it.height())
            } == true) {
            return false
        }
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners added before a detach are not notified after a later reattach unless they are
        // added again.
        progressListeners.clear()
    }

    fun getChatWidgetListener(): ChatWidgetListener? {
        return webView.listener
    }

    fun setChatWidgetListener(chatWidgetListener: ChatWidgetListener?) {
        webView.listener = chatWidgetListener
    }

    fun setProgressListener(progressListener: ProgressListener?) {
        // Despite the name, each non-null call adds another listener. Null is ignored, and
        // existing listeners are kept.
        progressListener?.let(progressListeners::add)
    }

    fun setProgressVisibility(visibility: Boolean) {
        progressVisible = visibility
        // The bar shows only when requested and loading is not complete. Visibility true with
        // chatLoadingComplete false gives VISIBLE; every other pair gives GONE.
        val visible = visibility && !chatLoadingComplete
        progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setFilePickerLauncher(filePicker: ActivityResultLauncher<Array<String>>?) {
        this.filePickerLauncher = filePicker
    }

    fun getFilePickerLauncher(): ActivityResultLauncher<Array<String>>? {
        return filePickerLauncher
    }

    fun getOnFilesSelectedCallback(): ValueCallback<Array<Uri>>? {
        return filePathCallback
    }

    companion object {
        /** The form that the view's toggle action calls: 1 for started, any other state for finished. */
        @JvmStatic
        fun notifyProgressListeners(view: DGChatView, state: Int) {
            view.notifyProgressListeners(if (state == 1) ProgressState.STARTED else ProgressState.FINISHED)
        }
    }
}
