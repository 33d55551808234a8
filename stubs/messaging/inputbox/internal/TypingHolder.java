// Stands in for the Zendesk messaging SDK's typing holder (the SDK is not served): only the
// members the input box files call.
package messaging.inputbox.internal;

import app.chat.ChatState;
import app.messaging.AttachmentList;
import app.messaging.ConfigSource;
import app.messaging.TypingNotifier;

/** What the typing watcher of an input box needs. */
public final class TypingHolder {
    public final ChatState chatState;
    public final ConfigSource config;
    public final AttachmentList attachments;
    public final InputBoxDependencies dependencies;
    public final TypingNotifier typingNotifier;

    public TypingHolder(ChatState chatState, ConfigSource config, AttachmentList attachments, InputBoxDependencies dependencies, TypingNotifier typingNotifier) {
        this.chatState = chatState;
        this.config = config;
        this.attachments = attachments;
        this.dependencies = dependencies;
        this.typingNotifier = typingNotifier;
    }
}
