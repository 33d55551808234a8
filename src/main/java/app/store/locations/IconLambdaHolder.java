/*
 * Holds one static composable lambda built around IconContent.INSTANCE with tracking off, so every
 * caller shares the same instance.
 */
package app.store.locations;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class IconLambdaHolder {
    public static final ComposableLambda iconLambda = ComposableLambdaKt.composableLambdaInstance(543649111, false, IconContent.INSTANCE);
}
