/*
 * Single-method contract for objects that accept a ChatEventsListener.
 */
package chat.widget2;

public interface EventsListenerHost {
    void setEventsListener(ChatEventsListener listener);
}
