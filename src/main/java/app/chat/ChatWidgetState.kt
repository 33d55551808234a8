package app.chat

import chat.ChatDebugFlags
import com.ixvotec.chatwidgetsdk.R
import com.ixvotec.chatwidgetsdk.ui.DGChatView
import com.ixvotec.chatwidgetsdk.ui.DGChatWebView
import java.util.WeakHashMap

// The widget state ChatViewInitializer reads, kept beside the widget view, its web view and the
// chat flags (DGChatView, DGChatWebView and chat.ChatDebugFlags belong to the start part).

/** The widget's web view, which loads the chat page. */
val DGChatView.chatWebView: DGChatWebView
    get() = findViewById<DGChatWebView>(R.id.webView)!!

private val pageLoaded = WeakHashMap<DGChatWebView, Boolean>()

/** Whether the chat page was requested already (a widget loads it once per web view). */
var DGChatWebView.isPageLoaded: Boolean
    get() = synchronized(pageLoaded) { pageLoaded[this] == true }
    set(value) {
        synchronized(pageLoaded) { pageLoaded[this] = value }
    }

@Volatile
private var keepSession = false

/** Whether the widget's web session (cookies, storage, cache) is kept between chats. */
var ChatDebugFlags.persistSession: Boolean
    get() = keepSession
    set(value) {
        keepSession = value
    }
