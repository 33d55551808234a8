/*
 * Holds one shared, untracked composable lambda, keyed by a fixed integer, whose body is
 * ComposableNoOp.
 */
package app.pdp.content;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableCache {
    public static final ComposableLambda cachedLambda = ComposableLambdaKt.composableLambdaInstance(-1330042065, false, ComposableNoOp.INSTANCE);
}
