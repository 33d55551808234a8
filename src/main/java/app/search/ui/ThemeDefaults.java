/*
 * Builds one shared composable lambda at class load, wrapping SharedUiLambdas' top-bar lambda with
 * key 1197713537 and tracking turned off.
 */
package app.search.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ThemeDefaults {
    public static final ComposableLambda defaultStyle;

    static {
        Object defaultLambda = SharedUiLambdas.INSTANCE.getTopBarLambda();
        defaultStyle = ComposableLambdaKt.composableLambdaInstance(1197713537, false, defaultLambda);
    }
}
