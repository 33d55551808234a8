/*
 * Holds one shared composable lambda, built once with a fixed key and tracking off, that runs the
 * empty ComposableSkipper body.
 */
package app.main2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class ComposableSkipperOptions {
    public static final ComposableLambda COMPOSE_OPTIONS = ComposableLambdaKt.composableLambdaInstance(-1645039030, false, ComposableSkipper.INSTANCE);
}
