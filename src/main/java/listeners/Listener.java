package listeners;

import app.consent5.ConsentEvent;

/**
 * Callback interface with a single method that receives a consent event.
 */
public interface Listener {
    void accept(ConsentEvent event);
}
