package app.addresses;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableLambdaHolder {
    /**
     * Holds one shared ComposableLambda around VennTopBarContent's actions, created once with the
     * class.
     */
    public static final ComposableLambda composableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1832055068, false, VennTopBarContent.INSTANCE.getActions());
}
