// Stand-in for the LiveChat window configuration (not served): the licence number and the custom
// parameters the app starts the chat with.
package chat.widget2

class ChatConfiguration(
    val licenceNumber: String,
    val customParameters: Map<String, Any>,
)
