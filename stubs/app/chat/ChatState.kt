// Stands in for the Zendesk messaging SDK's conversation state holder (the SDK is not served).
package app.chat

/** The state of the conversation the input box belongs to. */
class ChatState
