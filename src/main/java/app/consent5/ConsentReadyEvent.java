/*
 * A LoadingIndicator subclass shared as a singleton through its INSTANCE constant.
 */
package app.consent5;

import loading.LoadingIndicator;

public final class ConsentReadyEvent extends LoadingIndicator {
    public static final ConsentReadyEvent INSTANCE = new ConsentReadyEvent();
}
