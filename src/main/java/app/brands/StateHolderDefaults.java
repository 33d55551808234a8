/*
 * Creates, once at class load, a shared Compose lambda that wraps EmptyTopBarContent.INSTANCE
 * under a fixed key, untracked.
 */
package app.brands;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StateHolderDefaults {
    public static final ComposableLambda defaultState;

    static {
        defaultState = ComposableLambdaKt.composableLambdaInstance(-664761350, false, EmptyTopBarContent.INSTANCE);
    }
}
