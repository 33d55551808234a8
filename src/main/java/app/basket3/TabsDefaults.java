/*
 * Holds one shared composable lambda, built with a fixed key, that wraps the empty top-bar
 * actions.
 */
package app.basket3;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class TabsDefaults {

    public static final ComposableLambda defaults = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1725378496, false, TabsLayoutLambdaKt.getEmptyTopBarActions());
}
