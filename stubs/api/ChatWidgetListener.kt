// Stands in for the chat widget SDK's listener (not served): told when the chat page is ready.
package api

interface ChatWidgetListener {
    fun onChatWidgetReady()
}
