package livechat

/** Whether MainActivity set up Freshchat from the config; the chat links open it only then. */
object FreshchatSetup {
    @JvmStatic
    var isInitialized: Boolean = false
}
