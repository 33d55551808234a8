// Stand-in for the LiveChat window events listener (not served); the callbacks the project's chat
// files reach do nothing.
package chat.widget2

open class ChatEventsListener
