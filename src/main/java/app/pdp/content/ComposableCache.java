package app.pdp.content;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableCache {
    /**
     * Built once when the class loads and shared; it wraps the no-op body with the fixed key
     * shown.
     */
    public static final ComposableLambda cachedLambda = new ComposableLambda(ComposableNoOp.INSTANCE, false, -1330042065);
}
