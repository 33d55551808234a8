/*
 * Builds a shared ComposableLambda once, at class load, wrapping ComposeLambda.INSTANCE with a
 * fixed key and tracking turned off.
 */
package app.compose.lambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambda composable;

    static {
        ComposeLambda composeLambda = ComposeLambda.INSTANCE;
        composable = ComposableLambdaKt.composableLambdaInstance(-1178106903, false, composeLambda);
    }
}
