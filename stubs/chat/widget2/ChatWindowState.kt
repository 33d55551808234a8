// Stand-in for the LiveChat chat window's presenter state (not served): the configuration and
// events listener the window is set up with; initializing only records it (no chat service here).
package chat.widget2

class ChatWindowState {
    @JvmField var configuration: ChatConfiguration? = null
    @JvmField var listener: ChatEventsListener? = null
    var initialized = false
        private set

    fun initialize() {
        initialized = true
    }
}
