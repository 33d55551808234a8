package app.task;

import app.messaging.EventBus;
import app.messaging.MessageContext;
import app.messaging.TypingEvent;
import app.messaging.TypingNotifier;
import androidx.appcompat.widget.Q0_2;
import java.util.Date;

/**
 * Runnable that performs one of several tasks, selected by {@code type}.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch run() takes; the meaning of target, argument and context differs per
     * branch, so each constructor and caller must place values in the slots that branch casts them
     * from.
     */
    public final int type;
    public Object target;
    public Object argument;
    public Object context;

    public TaskRunner(int type, Object target, Object argument, Object context, boolean ignored) {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.context = context;
    }

    /**
     * Here the last parameter is the branch selector, and the slot order differs from the
     * five-argument constructor: the first value lands in context and the second in target.
     */
    public TaskRunner(Object webViewReturnContainer, Object adapter, Object listener, int index) {
        this.type = index;
        this.context = webViewReturnContainer;
        this.target = adapter;
        this.argument = listener;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 2: {
                Object str = ((MessageContext) this.argument).context;
                Date date = Q0_2.s(str);
                TypingEvent messagingEvent = new TypingEvent("typing_stopped", date);
                ((EventBus) this.target).onEvent(messagingEvent);
                ((TypingNotifier) this.context).typing = false;
                return;
            }
            // The other types were library code the minifier merged here (AndroidX and Play
            // services internals, Firebase measurement, FCM, WorkManager's proxy receiver, Material's
            // fling, Insider, LiveChat's chat window, the Shopify Buy SDK's GraphQL call), moved
            // unchanged to TaskRunnerLibraryCopies.java; nothing in the project builds them.
            default:
                throw new IllegalArgumentException("type " + this.type);
        }
    }
}
