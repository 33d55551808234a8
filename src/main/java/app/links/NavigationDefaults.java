/*
 * Re-exports LoadingState2.START as the static constant START.
 */
package app.links;

import app.consent5.LoadingState2;

public abstract class NavigationDefaults {
    public static final LoadingState2 START = LoadingState2.START;
}
