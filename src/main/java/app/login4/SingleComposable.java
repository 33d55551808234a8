package app.login4;

import drawing.ComposableLambda;

/**
 * Holds one shared ComposableLambda for TopBarContent.instance under a fixed key.
 */
public abstract class SingleComposable {
    public static final ComposableLambda content;

    static {
        content = new ComposableLambda(TopBarContent.instance, false, 1063585566);
    }
}
