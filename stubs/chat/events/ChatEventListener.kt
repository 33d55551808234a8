// Stands in for the chat widget SDK's event listener (not served): the chat page's events that
// the web view's JavaScript bridge (chat.widget.ChatEventBridge) hands on.
package chat.events

interface ChatEventListener {
    fun newConversationStarted()
    fun onCSATPopoverCloseClicked()
    fun onChatEndClick()
    fun onChatInitialised()
    fun onChatInitialisedError()
    fun onChatLauncherClick()
    fun onChatMinimizeClick()
    fun onChatProactiveButtonClick()
    fun onWidgetEmbedded()
}
