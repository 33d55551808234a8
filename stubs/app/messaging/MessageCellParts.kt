// Stands in for the Zendesk messaging SDK's message cell pieces that the input box's request
// classes name (the SDK is not served): a message's delivery status, and the attachment payload,
// display options and metadata an end-user message carries. The requests only compare them.
package app.messaging

/** Where an end-user message stands in its delivery. */
class ChatSettings

/** The attachment of a message. */
class MessagingPayload

/** How an attachment's preview is shown. */
class MessagingOptions

/** The attachment's media type and size. */
class MessagingMetadata

/** The conversation's connection to the chat service; the service isn't here. */
enum class ConnectionState { DISCONNECTED }
