package app.addresses;

import drawing.ComposableLambda;

public abstract class ComposableLambdaHolder {
    /**
     * Holds one shared ComposableLambda around VennTopBarContent.INSTANCE, created once with the
     * class.
     */
    public static final ComposableLambda composableLambda = new ComposableLambda(VennTopBarContent.INSTANCE, false, -1832055068);
}
