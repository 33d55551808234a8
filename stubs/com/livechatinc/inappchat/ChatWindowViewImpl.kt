// Stand-in for the LiveChat chat window view (com.livechatinc.inappchat, not served): a frame that
// holds its presenter state (g) and the web view (a) and panels (b, c, d) that the project's chat
// files switch, and the file chooser callback a pending chooser request waits on (e); no chat page
// is loaded here.
package com.livechatinc.inappchat

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.FrameLayout
import chat.widget2.ChatEventsListener
import chat.widget2.ChatWindowState

class ChatWindowViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    @JvmField val a: WebView = WebView(context)
    @JvmField val b: View = View(context)
    @JvmField val c: View = View(context)
    @JvmField val d: View = View(context)
    @JvmField val g: ChatWindowState = ChatWindowState()
    @JvmField var e: ValueCallback<Array<Uri>>? = null

    init {
        g.view = this
    }

    fun setEventsListener(listener: ChatEventsListener) {
        g.listener = listener
    }
}
