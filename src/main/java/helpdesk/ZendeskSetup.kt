package helpdesk

/** Whether MainActivity set up Zendesk Support from the config; the chat links open it only then. */
object ZendeskSetup {
    @JvmStatic
    var isInitialized: Boolean = false
}
