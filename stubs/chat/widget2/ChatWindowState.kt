// Stand-in for the LiveChat chat window's presenter state (not served): the configuration and
// events listener the window is set up with, and the window view it belongs to; initializing only
// records it (no chat service here).
package chat.widget2

import com.livechatinc.inappchat.ChatWindowViewImpl

class ChatWindowState {
    @JvmField var configuration: ChatConfiguration? = null
    @JvmField var listener: ChatEventsListener? = null
    @JvmField var view: ChatWindowViewImpl? = null
    var initialized = false
        private set

    fun initialize() {
        initialized = true
    }
}
