package app.login4;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds one shared ComposableLambda for TopBarContent under a fixed key.
 */
public abstract class SingleComposable {
    public static final ComposableLambda content;

    static {
        content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1063585566, false, TopBarContentKt.getTopBarContent());
    }
}
