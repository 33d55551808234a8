/*
 * Holds the five collaborators the send path needs. The constructor sets them once,
 * InputBoxFactory builds the object, and InputBoxClickListener reads it when the send action
 * fires.
 */
package messaging.inputbox.internal;

import androidx.annotation.NonNull;

import app.messaging.AttachmentList;
import app.messaging.EventBus;
import app.messaging.MessageContext;
import app.messaging.MessageListener;
import app.messaging.TaskExecutor;

public final class InputBoxDependencies implements InputBoxCallbacks {

    @NonNull
    public final AttachmentList attachments;

    @NonNull
    public final EventBus eventBus;

    @NonNull
    public final TaskExecutor executor;

    @NonNull
    public final MessageContext messageContext;

    @NonNull
    public final MessageListener listener;

    public InputBoxDependencies(@NonNull EventBus eventBus, @NonNull MessageListener sessionStorage, @NonNull AttachmentList attachments, @NonNull TaskExecutor executor, @NonNull MessageContext messageContext) {
        this.eventBus = eventBus;
        // The sessionStorage argument is kept as listener; InputBoxClickListener reads its context
        // for each submitted message.
        this.listener = sessionStorage;
        this.attachments = attachments;
        this.executor = executor;
        this.messageContext = messageContext;
    }
}
