/*
 * A LoadingIndicator subclass used as a singleton through its INSTANCE constant.
 */
package app.consent5;

import loading.LoadingIndicator;

public final class ConsentErrorEvent extends LoadingIndicator {
    public static final ConsentErrorEvent INSTANCE = new ConsentErrorEvent();
}
