package listeners;

import app.consent5.BasketPageKt;

/**
 * Callback interface with a single method that receives a BasketPageKt event.
 */
public interface Listener {
    void accept(BasketPageKt event);
}
