/*
 * Wraps the no-op content in one shared ComposableLambda, stored as defaultStyle when the class
 * loads.
 */
package app.ui.compose3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class ComposableStyleDefaults {
    public static final ComposableLambda defaultStyle;

    static {
        ComposableNoOpContent composableNoOpContent = ComposableNoOpContent.INSTANCE;
        // Key 2137840646 identifies the lambda, and false turns tracking off.
        defaultStyle = ComposableLambdaKt.composableLambdaInstance(2137840646, false, composableNoOpContent);
    }
}
