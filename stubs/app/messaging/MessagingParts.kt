// Stands in for the Zendesk messaging SDK's pieces that the input box files name (the SDK is not
// served; its conversation service is not rebuilt): only the members those files call.
package app.messaging

import app.inject.Provider
import java.util.Date
import java.util.concurrent.Executor

/** Provides a dependency of the input box. */
fun interface DependencyProvider : Provider

/** Provides the message context from the enclosing graph. */
fun interface ParentProvider : Provider

/** The attachments picked for the next message, sent and cleared with it. */
class AttachmentList {
    @JvmField
    val items: MutableList<Any> = ArrayList()
}

/**
 * Where the input box's events go. The conversation service isn't served here, so the events are
 * ignored.
 */
open class EventBus {
    open fun onEvent(event: Any) {}
}

/** A typing state change ("typing_started", "typing_stopped") sent to the conversation. */
class TypingEvent(@JvmField val type: String, @JvmField val date: Date)

/** The text the user sent. */
class MessageSubmittedEvent(@JvmField val text: String, @JvmField val date: Date)

/** Context a sent message carries. */
class MessageContext(@JvmField val context: Any?)

/** Builds the events of a send. */
class MessageListener(@JvmField val context: Any?)

/** Runs attachment uploads off the main thread. */
class TaskExecutor(@JvmField val executor: Executor)

/** The messaging screen's configuration. */
class ConfigSource

/** Tells the conversation that the user is typing. */
class TypingNotifier(
    @JvmField val eventBus: EventBus,
    @JvmField val messageContext: MessageContext,
    @JvmField val handler: android.os.Handler,
) {
    @JvmField
    var typing: Boolean = false

    /** Sends "typing_stopped" once the keystrokes pause (the project's TaskRunner, type 2). */
    @JvmField
    val typingTimeout: app.task.TaskRunner = app.task.TaskRunner(2, eventBus, messageContext, this, false)

    companion object {
        /** How long after the last keystroke typing counts as stopped. */
        @JvmField
        val delayMillis: Long = 1500L
    }
}
